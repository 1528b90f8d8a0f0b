/*
 * Wraps a layout whose root is itself a RecipeOnColumnListItemView and which has no bound
 * children, so bind only checks and casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class RecipeColumnItemBinding implements ViewBinding {
  @NonNull
  private final RecipeOnColumnListItemView rootView;

  private RecipeColumnItemBinding(@NonNull RecipeOnColumnListItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecipeOnColumnListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeColumnItemBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView. A view of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecipeColumnItemBinding((RecipeOnColumnListItemView) rootView);
  }
}
