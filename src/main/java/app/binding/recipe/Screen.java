/*
 * Wraps an already inflated more row: bind finds its text child, throws naming the id if that
 * child is absent, and casts the root to LinearLayout.
 */
package app.binding.recipe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

/**
 * View binding for more.xml: the "more" row of the search window, a layout holding its text.
 */
public final class Screen implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;

  private Screen(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Screen bind(View rootView) {
    // Only the root's descendants are searched; a root that is not a ViewGroup yields null and so
    // the exception.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    return new Screen((LinearLayout) rootView, text);
  }
}
