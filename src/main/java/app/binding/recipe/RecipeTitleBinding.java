/*
 * Wraps a layout whose root is itself a TextView, with no child lookups.
 */
package app.binding.recipe;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RecipeTitleBinding implements ViewBinding {
  private final TextView rootView;

  private RecipeTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Rejects null explicitly; any non-null root that is not a TextView throws ClassCastException at
   * the cast.
   */
  public static RecipeTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecipeTitleBinding((TextView) rootView);
  }
}
