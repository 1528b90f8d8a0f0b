/*
 * Resolves the single data-binding layout of the latest recipes module, latest_recipes_activity,
 * to ToolbarContainerBindingImpl after checking the view's tag. Any other layout id yields null,
 * and collectDependencies names the seven mappers of other modules.
 */
package tv.every.delishkitchen.feature_latest_recipes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import latestrecipes.LatestRecipesLayoutIds;

import app.ui.binding2.ToolbarContainerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LATESTRECIPESACTIVITY = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The literal 1 must equal LAYOUT_LATESTRECIPESACTIVITY. With any other positive value the tag
    // would still be read, but the switch would match no case and the call would fall through to
    // null.
    layoutIds.put(LatestRecipesLayoutIds.LAYOUT_LATEST_RECIPES_ACTIVITY, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.favorite.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.widget_ad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: for LAYOUT_LATEST_RECIPES_ACTIVITY, get returns 1 and the tag must equal
    // "layout/latest_recipes_activity_0". For any other id get returns 0 and the result is null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LATESTRECIPESACTIVITY: {
          if ("layout/latest_recipes_activity_0".equals(tag)) {
            return new ToolbarContainerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for latest_recipes_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For the owned id only views[0] must
    // carry a tag, and no binding is built.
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
    // Every tag gives 0, and every BR id below gives null.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
