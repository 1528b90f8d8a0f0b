/*
 * Wraps an already inflated product item view whose root is a CardView, exposing its image, six
 * text views and three LinearLayouts as public final fields. There is no inflate method, so the
 * caller inflates the layout and passes its root to bind. bind looks up all ten children by id in
 * a fixed sequence. The first one missing ends the search and is reported in a
 * NullPointerException. Otherwise the constructor stores the found views once, and the holder does
 * not change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemIngredientTextView;

  @NonNull
  public final TextView itemLabelTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView itemShopTextView;

  @NonNull
  public final TextView itemTaxTextView;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout unitPointLayout;

  @NonNull
  public final LinearLayout unitYenLayout;

  /**
   * Private, so instances only come from bind, which has checked every argument for null and found
   * it under rootView.
   */
  private ProductItemBinding(@NonNull CardView rootView, @NonNull ImageView itemImageView,
      @NonNull TextView itemIngredientTextView, @NonNull TextView itemLabelTextView,
      @NonNull TextView itemPriceTextView, @NonNull TextView itemShopTextView,
      @NonNull TextView itemTaxTextView, @NonNull TextView itemTitleTextView,
      @NonNull LinearLayout priceContainer, @NonNull LinearLayout unitPointLayout,
      @NonNull LinearLayout unitYenLayout) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemIngredientTextView = itemIngredientTextView;
    this.itemLabelTextView = itemLabelTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.itemShopTextView = itemShopTextView;
    this.itemTaxTextView = itemTaxTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.priceContainer = priceContainer;
    this.unitPointLayout = unitPointLayout;
    this.unitYenLayout = unitYenLayout;
  }

  /**
   * Returns the CardView root that bind received, the same object that was passed in rather than a
   * new view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns its typed local directly from the generic findChildViewById. A view under
   * one of these ids that has a different class therefore fails with a ClassCastException rather
   * than the missing-id message.
   */
  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception if that view is missing.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, from item_image_view to
      // unit_yen_layout. If both item_tax_text_view and unit_point_layout were absent, only
      // item_tax_text_view would be named, because it comes first.
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_ingredient_text_view;
      TextView itemIngredientTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemIngredientTextView == null) {
        break missingId;
      }

      id = R.id.item_label_text_view;
      TextView itemLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTextView == null) {
        break missingId;
      }

      id = R.id.item_price_text_view;
      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextView == null) {
        break missingId;
      }

      id = R.id.item_shop_text_view;
      TextView itemShopTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTextView == null) {
        break missingId;
      }

      id = R.id.item_tax_text_view;
      TextView itemTaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTaxTextView == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.unit_point_layout;
      LinearLayout unitPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPointLayout == null) {
        break missingId;
      }

      id = R.id.unit_yen_layout;
      LinearLayout unitYenLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitYenLayout == null) {
        break missingId;
      }

      // All ten children have been found at this point. The CardView cast is the last check, so a
      // wrong root type is reported only when no child is missing.
      return new ProductItemBinding((CardView) rootView, itemImageView, itemIngredientTextView,
          itemLabelTextView, itemPriceTextView, itemShopTextView, itemTaxTextView, itemTitleTextView,
          priceContainer, unitPointLayout, unitYenLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
