/*
 * Maps the three layouts of this module to their binding classes for AndroidX data binding.
 * getDataBinder turns a global layout id into a local case number through a SparseIntArray, checks
 * the view's tag against the expected layout tag, and builds the matching binding.
 * collectDependencies lists the mappers of other modules, and layout ids not in the table yield
 * null.
 */
package tv.every.delishkitchen.feature_food_creators;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import foodcreators.LayoutIds;

import app.ui.binding.ContainerToolbarBindingImpl;
import app.ui.binding.ZenvoDexBindingImpl;
import app.ui.binding.ProgressRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYFOODCREATORS = 1;

    private static final int LAYOUT_FOODCREATORITEM = 3;

    private static final int LAYOUT_FRAGMENTFOODCREATORS = 2;

    /**
     * The initial capacity of 3 matches the three entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutIds.LAYOUT_ACTIVITY_FOOD_CREATORS, LAYOUT_ACTIVITYFOODCREATORS);
        layoutIds.put(LayoutIds.LAYOUT_FRAGMENT_FOOD_CREATORS, LAYOUT_FRAGMENTFOODCREATORS);
        layoutIds.put(LayoutIds.LAYOUT_FOOD_CREATOR_ITEM, LAYOUT_FOODCREATORITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Example: a layout id that is not a key here makes get return 0, so the if is skipped,
        // the tag is never read and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is what confirms which layout the view came from, so a view without one
            // throws instead of getting a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFOODCREATORS: {
                    // The activity layout binds to ContainerToolbarBindingImpl. A tag naming any
                    // other string throws IllegalArgumentException, and the message includes the
                    // received tag.
                    if ("layout/activity_food_creators_0".equals(tag)) {
                        return new ContainerToolbarBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_food_creators is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOODCREATORS: {
                    if ("layout/fragment_food_creators_0".equals(tag)) {
                        return new ProgressRecyclerBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_food_creators is invalid. Received: " + tag);
                }
                case  LAYOUT_FOODCREATORITEM: {
                    if ("layout/layout_food_creators_item_0".equals(tag)) {
                        return new ZenvoDexBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_food_creators_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // This overload builds no binding for any layout of this module. It returns null for a
        // null or empty array, and for an owned id it only requires views[0] to carry a tag.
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
    // Every tag gives 0, so a lookup by tag finds nothing in this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
