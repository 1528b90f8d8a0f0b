/*
 * Resolves the data binding object for this module's single data-bound layout, the latest recipes
 * activity. A static table maps that layout's global id to local index 1. getDataBinder builds the
 * binding only when the root view's tag matches the layout. Unknown layout ids give null, and
 * collectDependencies names the base adapters mapper and two other modules' mappers so their
 * layouts resolve as well.
 */
package tv.every.delishkitchen.features.latest_recipes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import latestrecipesresources.LatestRecipesLayoutIds;

import latestrecipesbinding.LatestRecipesActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys the table does not hold read back as 0, so index 0 marks a layout that is not this
   * module's.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  // Maps this module's layout resource ids to local binding indices
  static {
    layoutIds.put(LatestRecipesLayoutIds.latestRecipesActivity, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only layouts in the table reach this check, and a tagless root throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/latest_recipes_activity_0".equals(tag)) {
            return new LatestRecipesActivityBinding(component, view);
          }
          // The matching layout id with any other tag throws instead of returning null.
          throw new IllegalArgumentException("The tag for latest_recipes_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before lookup. Otherwise only views[0]'s tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
