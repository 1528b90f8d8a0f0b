/*
 * Binds the activity_recipe_step_pager_tablet layout. Its ConstraintLayout root holds a ViewPager
 * for the steps, left and right button images, a close icon with its FrameLayout, a Space anchor,
 * and a FrameLayout under step_dialog_parent_layout. Instances come only from bind, called
 * directly or through the inflate overloads, which inflate the layout and optionally add it to a
 * parent first. bind checks the seven children in a fixed order and fails on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tv.every.delishkitchen.R;

public final class RecipeStepPagerTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing, but it is still a required view, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space closeAnchor;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView leftButtonImage;

  @NonNull
  public final ViewPager stepPager;

  @NonNull
  public final AppCompatImageView rightButtonImage;

  @NonNull
  public final FrameLayout stepCloseButtonLayout;

  @NonNull
  public final FrameLayout stepDialogParentLayout;

  private RecipeStepPagerTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space closeAnchor, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView leftButtonImage, @NonNull ViewPager stepPager,
      @NonNull AppCompatImageView rightButtonImage, @NonNull FrameLayout stepCloseButtonLayout,
      @NonNull FrameLayout stepDialogParentLayout) {
    this.rootView = rootView;
    this.closeAnchor = closeAnchor;
    this.closeIcon = closeIcon;
    this.leftButtonImage = leftButtonImage;
    this.stepPager = stepPager;
    this.rightButtonImage = rightButtonImage;
    this.stepCloseButtonLayout = stepCloseButtonLayout;
    this.stepDialogParentLayout = stepDialogParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in this order: close_anchor, close_icon_image_view, left_button_image_view,
   * recipe_step_view_pager, right_button_image_view, step_close_button_layout,
   * step_dialog_parent_layout. If both the pager and the parent layout are missing, the message
   * names only recipe_step_view_pager, because the block exits at the first failure.
   */
  @NonNull
  public static RecipeStepPagerTabletBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_anchor;
      Space closeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (closeAnchor == null) {
        break missingId;
      }

      id = R.id.close_icon_image_view;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.left_button_image_view;
      AppCompatImageView leftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonImage == null) {
        break missingId;
      }

      id = R.id.recipe_step_view_pager;
      // Typed as the androidx ViewPager, so the layout must use that class or a subclass at this
      // id.
      ViewPager stepPager = ViewBindings.findChildViewById(rootView, id);
      if (stepPager == null) {
        break missingId;
      }

      id = R.id.right_button_image_view;
      AppCompatImageView rightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonImage == null) {
        break missingId;
      }

      id = R.id.step_close_button_layout;
      FrameLayout stepCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.step_dialog_parent_layout;
      FrameLayout stepDialogParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDialogParentLayout == null) {
        break missingId;
      }

      return new RecipeStepPagerTabletBinding((ConstraintLayout) rootView, closeAnchor, closeIcon,
          leftButtonImage, stepPager, rightButtonImage, stepCloseButtonLayout,
          stepDialogParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecipeStepPagerTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachment never happens on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeStepPagerTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout parameters built by parent without
    // adding it. root stays the layout's own ConstraintLayout, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_recipe_step_pager_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
