/*
 * Binds a layout whose root is itself a TextView, exposing that same view both as the root and as
 * textViewAlias. bind throws NullPointerException for a null view and ClassCastException for a
 * view that is not a TextView.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAlias;

  private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView textViewAlias) {
    this.rootView = rootView;
    this.textViewAlias = textViewAlias;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleTextBinding((TextView) rootView, (TextView) rootView);
  }
}
