/*
 * Maps the fragment_brand_detail layout to its generated binding class and lists the binder
 * mappers of the modules this one depends on. The single-view getDataBinder looks up the layout id
 * in a one-entry table. It then requires the root view's tag to match the expected layout tag
 * before it constructs FragmentBrandDetailBinding. The multi-view lookup, the tag lookup and the
 * variable-name lookup never produce a value here.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import advertiser.R;
import brandbinding.FragmentBrandDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an id it does not hold, and both lookups treat 0 as a
     * layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        // Local id 1 is the only entry, and the branch in getDataBinder tests for it.
        layoutIdMap.put(R.layout.fragment_brand_detail, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.features.live.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.widgets.favorite.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.widgets.widget_ad.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged view from a known layout is an error and throws, while an unknown layout
            // only returns null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // Only the exact tag layout/fragment_brand_detail_0 is accepted, and any other tag
                // throws instead of falling through to null.
                if ("layout/fragment_brand_detail_0".equals(tag)) {
                    return new FragmentBrandDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null in every case except a known layout whose first view has no tag, which
        // throws, so no binding is ever built from several root views.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

  @Override
  public int getLayoutId(String tag) {
    // No tag maps to a layout here, and 0 stands for no layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids are registered, so every id maps to null.
    return null;
  }
}
