/*
 * Binds a LinearLayout root to ten named child views and keeps them as final public fields: a
 * close icon, a shop icon and name, title and description texts, a list description, a
 * RecyclerView and three LinearLayouts. bind takes an already inflated view and looks each id up
 * in a fixed order. It stops at the first id it cannot find and throws NullPointerException naming
 * that resource. When every view is found, it builds the object in one constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class FlyerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIconImageView;

  @NonNull
  public final TextView flyerDescriptionText;

  @NonNull
  public final TextView flyerListDescriptionText;

  @NonNull
  public final RecyclerView flyerListRecyclerView;

  @NonNull
  public final TextView flyerTitleText;

  @NonNull
  public final ImageView shopIconImageView;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final LinearLayout sliderBottomLayout;

  @NonNull
  public final LinearLayout sliderTopLayout;

  @NonNull
  public final LinearLayout toShopButtonLayout;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded; each final
   * field is set once here.
   */
  private FlyerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIconImageView, @NonNull TextView flyerDescriptionText,
      @NonNull TextView flyerListDescriptionText, @NonNull RecyclerView flyerListRecyclerView,
      @NonNull TextView flyerTitleText, @NonNull ImageView shopIconImageView,
      @NonNull TextView shopNameText, @NonNull LinearLayout sliderBottomLayout,
      @NonNull LinearLayout sliderTopLayout, @NonNull LinearLayout toShopButtonLayout) {
    this.rootView = rootView;
    this.closeIconImageView = closeIconImageView;
    this.flyerDescriptionText = flyerDescriptionText;
    this.flyerListDescriptionText = flyerListDescriptionText;
    this.flyerListRecyclerView = flyerListRecyclerView;
    this.flyerTitleText = flyerTitleText;
    this.shopIconImageView = shopIconImageView;
    this.shopNameText = shopNameText;
    this.sliderBottomLayout = sliderBottomLayout;
    this.sliderTopLayout = sliderTopLayout;
    this.toShopButtonLayout = toShopButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported below.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the return, so
    // only a full run reaches the constructor call.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // one; a layout lacking both close_icon_image_view and shop_icon_image_view reports
      // close_icon_image_view.
      id = R.id.close_icon_image_view;
      AppCompatImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.flyer_description_text_view;
      TextView flyerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (flyerDescriptionText == null) {
        break missingId;
      }

      id = R.id.flyer_list_description_text_view;
      TextView flyerListDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (flyerListDescriptionText == null) {
        break missingId;
      }

      id = R.id.flyer_list_recycler_view;
      RecyclerView flyerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flyerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.flyer_title_text_view;
      TextView flyerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (flyerTitleText == null) {
        break missingId;
      }

      id = R.id.shop_icon_image_view;
      ImageView shopIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopIconImageView == null) {
        break missingId;
      }

      id = R.id.shop_name_text_view;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.slider_bottom_layout;
      LinearLayout sliderBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderBottomLayout == null) {
        break missingId;
      }

      id = R.id.slider_top_layout;
      LinearLayout sliderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderTopLayout == null) {
        break missingId;
      }

      id = R.id.to_shop_button_layout;
      LinearLayout toShopButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (toShopButtonLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout, and this check
      // happens only after every child was found.
      return new FlyerBinding((LinearLayout) rootView, closeIconImageView, flyerDescriptionText,
          flyerListDescriptionText, flyerListRecyclerView, flyerTitleText, shopIconImageView,
          shopNameText, sliderBottomLayout, sliderTopLayout, toShopButtonLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing flyer_title_text_view
    // produces a message ending in id/flyer_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
