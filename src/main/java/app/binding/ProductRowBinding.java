/*
 * Binds a product row whose root can be any View. It exposes price, tax, comment, name and
 * price-unit texts and two unit layouts, plus an image and a label that may be absent. There is no
 * inflate method, so callers pass bind a root they have already inflated. Required views are
 * checked in order and the first missing id is named in a NullPointerException, while the two
 * optional views are just left null, so code reading productImage or labelText must check them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

public final class ProductRowBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind does no cast and accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageView productImage;

  @Nullable
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout yenLayout;

  private ProductRowBinding(@NonNull View rootView, @Nullable ImageView productImage,
      @Nullable TextView labelText, @NonNull TextView priceText, @NonNull TextView taxText,
      @NonNull TextView commentText, @NonNull TextView nameText, @NonNull TextView priceUnitText,
      @NonNull LinearLayout pointLayout, @NonNull LinearLayout yenLayout) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.labelText = labelText;
    this.priceText = priceText;
    this.taxText = taxText;
    this.commentText = commentText;
    this.nameText = nameText;
    this.priceUnitText = priceUnitText;
    this.pointLayout = pointLayout;
    this.yenLayout = yenLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // the product image and label are optional in this layout
      ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.img_product);

      // Neither optional lookup sets id, so their absence can never be what the exception reports.
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.item_label);

      // From here every lookup is required, and id is set first so that a break reports it; if
      // item_tax is missing, the message names item_tax and the later lookups never run.
      id = R.id.item_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.item_tax;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.product_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.product_price_unit;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.unit_point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.unit_yen_layout;
      LinearLayout yenLayout = ViewBindings.findChildViewById(rootView, id);
      if (yenLayout == null) {
        break missingId;
      }

      // Both optional views go in as found, null included.
      return new ProductRowBinding(rootView, productImage, labelText, priceText, taxText,
          commentText, nameText, priceUnitText, pointLayout, yenLayout);
    }
    // Reached only through a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
