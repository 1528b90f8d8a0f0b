/*
 * Wraps any root view with no child lookups, so bind only checks for null and stores the view.
 */
package app.binding6;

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
    // A runtime check, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRootBinding(rootView);
  }
}
