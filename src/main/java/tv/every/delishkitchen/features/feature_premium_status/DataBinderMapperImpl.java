/*
 * Maps the premium status feature's two layout ids to their binding classes. A static table turns
 * Layouts.activityPremiumStatus into 1 and Layouts.fragmentPremiumStatus into 2. getDataBinder
 * then requires the view's tag to match the expected layout path before building a binding.
 * Unknown layout ids yield null, and collectDependencies lists the mappers of four other modules.
 */
package tv.every.delishkitchen.features.feature_premium_status;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.premium.Layouts;

import bindings.RecyclerRootBinding;
import bindings.ToolbarFrameLinearBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for absent keys, which is why both binders treat only values
   * above 0 as known layouts.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(Layouts.activityPremiumStatus, 1);
    layoutIdMap.put(Layouts.fragmentPremiumStatus, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below. New instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
    result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Example: for layoutId Layouts.fragmentPremiumStatus the local number is 2. A tag of
      // "layout/fragment_premium_status_0" builds RecyclerRootBinding, a null tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException naming the received
      // value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_premium_status_0".equals(tag)) {
            return new ToolbarFrameLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_status is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_premium_status_0".equals(tag)) {
            return new RecyclerRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_status is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, an untagged first view throws;
      // otherwise null is returned.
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
