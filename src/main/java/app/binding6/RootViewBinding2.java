/*
 * Wraps any non-null view as a binding that exposes only its root; bind looks up no children.
 */
package app.binding6;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding2 implements ViewBinding {
  private final View rootView;

  private RootViewBinding2(final View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RootViewBinding2 bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RootViewBinding2(rootView);
  }
}
