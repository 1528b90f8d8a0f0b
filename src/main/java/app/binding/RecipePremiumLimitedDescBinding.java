/*
 * Gives typed access to the fragment_recipe_premium_limited_desc layout. Its CoordinatorLayout
 * root holds a RecyclerView and a Toolbar with lead text, title text, and a share image and share
 * FrameLayout. The inflate overloads create the tree and delegate to bind, and bind can also be
 * called on a tree created elsewhere. bind resolves all six children before building the binding,
 * so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class RecipePremiumLimitedDescBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recipeRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarLeadText;

  @NonNull
  public final AppCompatImageView toolbarShareImage;

  @NonNull
  public final FrameLayout toolbarShareLayout;

  @NonNull
  public final TextView toolbarTitleText;

  private RecipePremiumLimitedDescBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recipeRecycler, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarLeadText, @NonNull AppCompatImageView toolbarShareImage,
      @NonNull FrameLayout toolbarShareLayout, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.recipeRecycler = recipeRecycler;
    this.toolbar = toolbar;
    this.toolbarLeadText = toolbarLeadText;
    this.toolbarShareImage = toolbarShareImage;
    this.toolbarShareLayout = toolbarShareLayout;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search the root's descendants by id, so a view nested deep inside the Toolbar is found
   * just like a direct child.
   */
  @NonNull
  public static RecipePremiumLimitedDescBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recipe_recycler_view;
      RecyclerView recipeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipeRecycler == null) {
        break missingId;
      }

      id = R.id.recipe_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_lead_text_view;
      TextView toolbarLeadText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeadText == null) {
        break missingId;
      }

      // toolbar_share and toolbar_share_layout are distinct ids, and both are required. A layout
      // that carries only the FrameLayout still fails here, with the toolbar_share name in the
      // message.
      id = R.id.toolbar_share;
      AppCompatImageView toolbarShareImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareImage == null) {
        break missingId;
      }

      id = R.id.toolbar_share_layout;
      FrameLayout toolbarShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      return new RecipePremiumLimitedDescBinding((CoordinatorLayout) rootView, recipeRecycler,
          toolbar, toolbarLeadText, toolbarShareImage, toolbarShareLayout, toolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecipePremiumLimitedDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipePremiumLimitedDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. That way root is the
    // inflated CoordinatorLayout rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_recipe_premium_limited_desc, parent, false);
    // Attachment happens after inflation completes and before bind, so the lookups run on a tree
    // that is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
