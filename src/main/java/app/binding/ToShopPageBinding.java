/*
 * Binds a LinearLayout-rooted layout to its single to_shop_page_text TextView; only bind is
 * offered, so inflation happens elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ToShopPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toShopPageText;

  private ToShopPageBinding(@NonNull LinearLayout rootView, @NonNull TextView toShopPageText) {
    this.rootView = rootView;
    this.toShopPageText = toShopPageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast happens only after the TextView lookup, so a wrong
   * root type throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ToShopPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.to_shop_page_text;
      TextView toShopPageText = ViewBindings.findChildViewById(rootView, id);
      if (toShopPageText == null) {
        break missingId;
      }

      return new ToShopPageBinding((LinearLayout) rootView, toShopPageText);
    }
    // With one lookup, the only id this message can name is to_shop_page_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
