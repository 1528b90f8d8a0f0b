/*
 * Wraps the inflated recipe_tablet layout, whose ConstraintLayout root holds one required
 * RecyclerView; inflate builds the views, and bind checks for the list and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for recipe_tablet.xml.
 */
public final class RecipeTabletBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recipeRecyclerView;

  private RecipeTabletBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recipeRecyclerView) {
    this.rootView = rootView;
    this.recipeRecyclerView = recipeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeTabletBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeTabletBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recipe_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeTabletBinding2 bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the lookup is checked directly.
    RecyclerView recipeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recipe_recycler_view);
    if (recipeRecyclerView == null) {
      // Fails at bind time with the resource name of recipe_recycler_view, rather than later on
      // first use of a null field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recipe_recycler_view));
    }
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new RecipeTabletBinding2((ConstraintLayout) rootView, recipeRecyclerView);
  }
}
