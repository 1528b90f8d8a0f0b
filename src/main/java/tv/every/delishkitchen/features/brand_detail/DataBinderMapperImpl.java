/*
 * Maps one layout of this module to its generated binding class and lists three other mappers to
 * consult as dependencies. A single view is bound only when its layout id is registered here and
 * its tag equals the expected layout tag. Ids that are not registered return null.
 */
package tv.every.delishkitchen.features.brand_detail;

import branddetail.BrandDetailLayouts;

import branddetailbinding.FragmentBrandDetailBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final static SparseIntArray layoutIds;
    static {
        // Only fragment_brand_detail is registered, under the local id 1 that getDataBinder
        // checks.
        layoutIds = new SparseIntArray(1);
        layoutIds.put(BrandDetailLayouts.fragment_brand_detail, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 here means the layout does not
        // belong to this module.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    // Any tag other than the expected one throws rather than returning null.
                    if (!"layout/fragment_brand_detail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
                    }
                    return new FragmentBrandDetailBindingImpl(dataBindingComponent, view);
                }
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null in every case except one: a registered id whose first view has no tag,
        // which throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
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
