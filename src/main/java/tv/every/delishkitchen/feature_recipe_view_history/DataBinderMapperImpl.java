/*
 * Resolves data-binding classes for the two recipe-view-history layouts. A static table maps each
 * layout id to a local index, and getDataBinder checks the root view's tag against the expected
 * string and builds the binding. collectDependencies hands back six other modules' mappers, one of
 * them the favorite widget's. Unlisted ids give null.
 */
package tv.every.delishkitchen.feature_recipe_view_history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.history.RecipeListLayoutIds;

import binding.FrameToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes are 1 and 2; 0, the SparseIntArray default for a missing key, means the layout
   * is not handled here.
   */
  private static final SparseIntArray layoutIdLookup;

  static {
    layoutIdLookup = new SparseIntArray(2);
    layoutIdLookup.put(RecipeListLayoutIds.ACTIVITY_RECIPE_VIEW_HISTORY, 1);
    layoutIdLookup.put(RecipeListLayoutIds.FRAGMENT_RECIPE_VIEW_HISTORY, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.favorite.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // ACTIVITY_RECIPE_VIEW_HISTORY gives 1 and builds FrameToolbarBindingImpl, which
    // RecipeViewHistoryActivity casts to FrameToolbarBinding after setContentView.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is a hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_recipe_view_history_0".equals(tag)) {
            return new FrameToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_view_history is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_recipe_view_history_0".equals(tag)) {
            return new binding.RecipeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_view_history is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only validates that the first view of a known layout carries a tag; the result is null for
    // every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag is resolved to a layout id here; 0 is returned for any string.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
