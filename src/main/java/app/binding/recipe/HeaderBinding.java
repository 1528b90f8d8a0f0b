package app.binding.recipe;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for header.xml: a single TextView, so the root is the only view.
 */
public final class HeaderBinding implements ViewBinding {
  private final TextView rootView;

  private HeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderBinding((TextView) rootView);
  }
}
