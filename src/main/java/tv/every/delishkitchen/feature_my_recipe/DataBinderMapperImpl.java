/*
 * Resolves data-binding classes for this module's layouts. A static table turns each shared layout
 * id into a local index from 1 to 3. getDataBinder switches on that index, checks the root view's
 * tag and constructs the matching binding. collectDependencies supplies six other modules'
 * mappers, which data binding can consult for layouts this table does not hold. Layout ids missing
 * from the table produce null rather than an error.
 */
package tv.every.delishkitchen.feature_my_recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.favorite3.LayoutIds;

import app.favorite.databinding.ProgressListBindingImpl;
import app.favorite.databinding.FavoriteGroupBindingImpl;
import app.favorite.databinding.SimpleTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so indexes start at 1 and 0 stands for a
   * layout this module does not own.
   */
  private static final SparseIntArray layoutIdLookup;

  static {
    layoutIdLookup = new SparseIntArray(3);
    layoutIdLookup.put(LayoutIds.FRAGMENT_MY_RECIPE, 1);
    layoutIdLookup.put(LayoutIds.LAYOUT_FAVORITE_GROUP_ITEM, 2);
    layoutIdLookup.put(LayoutIds.LAYOUT_FAVORITE_RECIPE_EMPTY_ITEM, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.widgets.widget_ad.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example LayoutIds.LAYOUT_FAVORITE_GROUP_ITEM gives 2 and leads to
    // FavoriteGroupBindingImpl, while an unknown id gives 0 and skips straight to return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/fragment_my_recipe_0".equals(tag)) {
            return new ProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_recipe is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/layout_favorite_group_item_0".equals(tag)) {
            return new FavoriteGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_favorite_group_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/layout_favorite_recipe_empty_item_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_favorite_recipe_empty_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant. Null or empty input yields null. For a known layout only the
    // first view's tag is checked, and null is still returned because no case here builds a
    // binding from several roots.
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
    // Reports 0 for every tag, so no layout is ever found by tag through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
