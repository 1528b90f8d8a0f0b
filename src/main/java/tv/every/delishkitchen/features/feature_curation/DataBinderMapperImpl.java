/*
 * Maps the curation feature's layout ids to their binding classes for the data binding library. A
 * static table turns each known layout id into a local number from 1 to 4. getDataBinder switches
 * on that number and then on the view's tag to pick which binding class to build. Layout ids
 * missing from the table yield null. collectDependencies separately supplies the mappers of six
 * other modules.
 */
package tv.every.delishkitchen.features.feature_curation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import curation.feed.LayoutRes;

import app.layout.binding.ConstraintRefreshBinding;
import curationbinding.CurationListItemBinding;
import curationbinding.CurationListItemSw600dpBinding;
import app.layout.binding.LinearLayoutBinding;
import app.layout.binding.ToolbarPrMarkBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local numbers 1 to 4. SparseIntArray.get
   * returns 0 for an id never put here, so both binders treat only values above 0 as known
   * layouts.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(LayoutRes.layoutRecipeHistory, 1);
    layoutIdMap.put(LayoutRes.layoutHistoryHeader, 2);
    layoutIdMap.put(LayoutRes.layoutCurationBelowTitle, 3);
    layoutIdMap.put(LayoutRes.layoutCurationList, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. A fresh list and fresh mapper instances are
    // built on each call.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId equal to LayoutRes.layoutCurationList gives 4. An unlisted id gives 0,
    // and the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout path the view was inflated from. A known layout whose view has no
      // tag is rejected before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_curation_detail_list_0".equals(tag)) {
            return new ToolbarPrMarkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_curation_detail_list is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_curation_detail_list_0".equals(tag)) {
            return new ConstraintRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curation_detail_list is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_curation_detail_below_title_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_curation_detail_below_title is invalid. Received: " + tag);
        }
        // Case 4 accepts two tags, one per resource qualifier. The sw600dp tag builds
        // CurationListItemSw600dpBinding, the plain layout tag builds CurationListItemBinding, and
        // any other tag throws IllegalArgumentException naming the received value.
        case  4: {
          if("layout-sw600dp/layout_curation_list_item_0".equals(tag)) {
            return new CurationListItemSw600dpBinding(bindingComponent, view);
          }
          if("layout/layout_curation_list_item_0".equals(tag)) {
            return new CurationListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_curation_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null at once, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, an untagged first view throws;
      // in every other case the result is null.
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
