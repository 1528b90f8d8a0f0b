/*
 * Wraps the inflated layout_zenvera_recommend_shops_row layout and exposes its RecyclerView and
 * shop-name TextView. Both inflate overloads end in bind, which requires both views and throws
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for shop_row.xml.
 */
public final class ShopRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRow;

  @NonNull
  public final TextView shopNameText;

  private ShopRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerRow, @NonNull TextView shopNameText) {
    this.rootView = rootView;
    this.recyclerRow = recyclerRow;
    this.shopNameText = shopNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates layout_zenvera_recommend_shops_row with parent used only for layout params;
    // attaching follows below if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zenvera_recommend_shops_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name it.
    int id;
    missingId: {
      // recyclerRow is checked before shopNameText, so when both are absent the message names
      // recyclerRow.
      id = R.id.recyclerRow;
      RecyclerView recyclerRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRow == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ShopRowBinding((LinearLayout) rootView, recyclerRow, shopNameText);
    }
    // Reached only via break; the id's resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
