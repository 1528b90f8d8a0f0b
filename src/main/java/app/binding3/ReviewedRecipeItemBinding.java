/*
 * Wraps the reviewed_recipe_item layout, exposing only its LinearLayout root and looking up no
 * children. inflate builds the layout and passes the root to bind, which null-checks and casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for reviewed_recipe_item.xml.
 */
public final class ReviewedRecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReviewedRecipeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewedRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewedRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.reviewed_recipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewedRecipeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ReviewedRecipeItemBinding((LinearLayout) rootView);
  }
}
