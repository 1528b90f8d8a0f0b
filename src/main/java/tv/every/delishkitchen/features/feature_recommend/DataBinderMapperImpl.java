/*
 * Maps the recommend feature's single data-bound layout to its binding class and lists the mappers
 * of the modules it depends on. getDataBinder turns the global layout id into a local constant
 * through the lookup table, checks the root view's tag, and builds a ListBindingImpl only when the
 * tag is the expected one. Layout ids that are not in the table yield null.
 */
package tv.every.delishkitchen.features.feature_recommend;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.calendar.recipes.LayoutIds;

import app.databinding.main.ListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup returns 0 for a missing key, and the > 0 checks treat
   * 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTRECOMMENDLIST = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Filled once at class load, and the table holds exactly this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_RECOMMEND_LIST, LAYOUT_FRAGMENTRECOMMENDLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of six matches the six mappers added below.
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, FRAGMENT_RECOMMEND_LIST looks up to 1 and enters this branch, while any other
    // id looks up to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_FRAGMENTRECOMMENDLIST: {
            // The tag must match exactly. Any other non-null tag throws instead of binding the
            // view with this class.
            if ("layout/fragment_recommend_list_0".equals(tag)) {
              return new ListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-root form only checks that the first view has a tag. It builds no binding and
    // returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
