/*
 * Wraps any view as a binding with no children. bind rejects null and otherwise stores the view as
 * it is, so that getRoot can return it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRootBinding bind(@NonNull View rootView) {
    // No cast follows, so null is the only input that fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRootBinding(rootView);
  }
}
