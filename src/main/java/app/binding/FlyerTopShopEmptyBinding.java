/*
 * Gives typed access to the views of layout_flyer_top_shop_empty: a ConstraintLayout root, nested
 * content and button layouts, a header image, a title, two MaterialButtons, a ProgressBar and a
 * ScrollView. Callers either inflate the layout through an inflate overload or pass an existing
 * root to bind. Both routes end in bind, which resolves the eight child views in a fixed order and
 * returns a binding only when all of them are found. The root itself is never looked up, only
 * cast, so bind needs a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class FlyerTopShopEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind takes it from the caller's view by a cast, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView iconHeaderImage;

  @NonNull
  public final AppCompatTextView mainTitleText;

  @NonNull
  public final ConstraintLayout menuButtonLayout;

  @NonNull
  public final MaterialButton menuGpsButton;

  @NonNull
  public final MaterialButton menuKeywordButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  private FlyerTopShopEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView iconHeaderImage,
      @NonNull AppCompatTextView mainTitleText, @NonNull ConstraintLayout menuButtonLayout,
      @NonNull MaterialButton menuGpsButton, @NonNull MaterialButton menuKeywordButton,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconHeaderImage = iconHeaderImage;
    this.mainTitleText = mainTitleText;
    this.menuButtonLayout = menuButtonLayout;
    this.menuGpsButton = menuGpsButton;
    this.menuKeywordButton = menuKeywordButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in the order written. For example, if content_view is found but
   * icon_header_image_view is not, id is left at R.id.icon_header_image_view and the exception
   * message ends with that id's resource name. If the root is not a ConstraintLayout, the failure
   * comes only at the final cast, as a ClassCastException, after all lookups succeed.
   */
  @NonNull
  public static FlyerTopShopEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon_header_image_view;
      AppCompatImageView iconHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (iconHeaderImage == null) {
        break missingId;
      }

      id = R.id.main_title_text_view;
      AppCompatTextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.menu_button_layout;
      ConstraintLayout menuButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonLayout == null) {
        break missingId;
      }

      id = R.id.menu_gps_button;
      MaterialButton menuGpsButton = ViewBindings.findChildViewById(rootView, id);
      if (menuGpsButton == null) {
        break missingId;
      }

      id = R.id.menu_keyword_button;
      MaterialButton menuKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (menuKeywordButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FlyerTopShopEmptyBinding((ConstraintLayout) rootView, contentView,
          iconHeaderImage, mainTitleText, menuButtonLayout, menuGpsButton, menuKeywordButton,
          progressBar, scrollView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlyerTopShopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerTopShopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving attachment to the choice below. root is then the layout's own top view rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_flyer_top_shop_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
