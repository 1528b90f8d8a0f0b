/*
 * Binds an item card layout with a ConstraintLayout root, resolving its children by resource id
 * into public final fields. Seven children are required: bind stops at the first one that is
 * absent and throws with its resource name. The four price and tax text views are looked up
 * without a check, so callers must test those fields before use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardImage;

  public final AppCompatImageView itemImage;

  /**
   * This field, itemPriceTab, itemTax and itemTaxTab hold null when the bound layout lacks those
   * ids.
   */
  public final TextView itemPrice;

  public final TextView itemPriceTab;

  public final TextView itemShop;

  public final TextView itemTax;

  public final TextView itemTaxTab;

  public final TextView itemTitle;

  public final LinearLayout priceLayout;

  public final LinearLayout unitPointLayout;

  public final LinearLayout unitYenLayout;

  private ItemCardBinding(ConstraintLayout rootView, CardView cardImage,
      AppCompatImageView itemImage, TextView itemPrice,
      TextView itemPriceTab, TextView itemShop, TextView itemTax,
      TextView itemTaxTab, TextView itemTitle, LinearLayout priceLayout,
      LinearLayout unitPointLayout, LinearLayout unitYenLayout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemPriceTab = itemPriceTab;
    this.itemShop = itemShop;
    this.itemTax = itemTax;
    this.itemTaxTab = itemTaxTab;
    this.itemTitle = itemTitle;
    this.priceLayout = priceLayout;
    this.unitPointLayout = unitPointLayout;
    this.unitYenLayout = unitYenLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; a root of another type passes the lookups and then fails
   * the cast in the constructor call with ClassCastException.
   */
  public static ItemCardBinding bind(View rootView) {
    // Only the required lookups assign id, so the error path always names a required view.
    int id;
    missingId: {
      id = R.id.card_img;
      CardView cardImage = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.item_img;
      AppCompatImageView itemImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Price and tax views are optional and may be null
      TextView itemPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_price);

      TextView itemPriceTab = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_price_tab);

      id = R.id.item_shop;
      TextView itemShop = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemShop == null) {
        break missingId;
      }

      TextView itemTax = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_tax);

      TextView itemTaxTab = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_tax_tab);

      // Example: if itemShop is found but item_title is not, id holds R.id.item_title when the
      // break runs, and the message names item_title even if the optional tax views before it were
      // also absent.
      id = R.id.item_title;
      TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.unit_point_layout;
      LinearLayout unitPointLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitPointLayout == null) {
        break missingId;
      }

      id = R.id.unit_yen_layout;
      LinearLayout unitYenLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unitYenLayout == null) {
        break missingId;
      }

      // The four optional references are passed through as found, null included.
      return new ItemCardBinding((ConstraintLayout) rootView, cardImage, itemImage, itemPrice,
          itemPriceTab, itemShop, itemTax, itemTaxTab, itemTitle, priceLayout, unitPointLayout,
          unitYenLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
