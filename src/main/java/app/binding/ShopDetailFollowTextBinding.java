/*
 * Wraps a layout whose root is itself the single follow text view, so no child lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import tv.every.delishkitchen.R;

public final class ShopDetailFollowTextBinding implements androidx.viewbinding.ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView followTextView;

  private ShopDetailFollowTextBinding(AppCompatTextView rootView,
      AppCompatTextView followTextView) {
    this.rootView = rootView;
    this.followTextView = followTextView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Rejects null explicitly, naming the argument in the exception; a root that is not an
   * AppCompatTextView fails the cast instead.
   */
  public static ShopDetailFollowTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView followTextView = (AppCompatTextView) rootView;

    // rootView and followTextView are the same object.
    return new ShopDetailFollowTextBinding((AppCompatTextView) rootView, followTextView);
  }

  public static ShopDetailFollowTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the text view itself; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.layout_zenvera_shop_detail_follow_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
