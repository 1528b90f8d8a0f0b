/*
 * Wraps a root view that must be a LinearLayout and exposes it through getRoot; bind is the only
 * way to build one, and it looks up no child views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLinearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new EmptyLinearBinding((LinearLayout) rootView);
  }
}
