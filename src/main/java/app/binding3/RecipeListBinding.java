/*
 * Holds a root view and the RecyclerView found inside it; bind is the only way to build one.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.every.delishkitchen.R;

/**
 * View binding for layout_home_carousel_banner_item.xml: the carousel's list.
 */
public final class RecipeListBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  private RecipeListBinding(View rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RecipeListBinding bind(View rootView) {
    // findViewById searches the whole tree including the root itself. A missing view throws with a
    // literal ID name, with no resource lookup.
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    return new RecipeListBinding(rootView, recyclerView);
  }
}
