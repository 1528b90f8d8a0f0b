/*
 * Maps the premium status module's two layout resource ids to their data binding classes. A static
 * table turns each layout id into case 1 or 2. getDataBinder checks the root view's tag against
 * the expected layout tag before building the binding, and throws when the tag is missing or
 * different. collectDependencies lets layouts from the base adapters, core and resource modules
 * resolve through their own mappers.
 */
package tv.every.delishkitchen.features.premium_status;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import premiumstatus.LayoutIds;

import premiumstatusbinding.ActivityPremiumStatusBindingImpl;
import premiumstatusbinding.FragmentPremiumStatusBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYPREMIUMSTATUS = 1;
    private static final int LAYOUT_FRAGMENTPREMIUMSTATUS = 2;
    /**
     * Unknown layout ids read back as 0 from SparseIntArray, which the callers below treat as not
     * handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutIds.activity_premium_status, 1);
        layoutIds.put(LayoutIds.fragment_premium_status, 2);
    }

    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Example: the activity_premium_status id gives 1, and a root tagged
        // layout/activity_premium_status_0 yields ActivityPremiumStatusBindingImpl.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case LAYOUT_ACTIVITYPREMIUMSTATUS:
                    // Any other tag throws an IllegalArgumentException that names the received
                    // tag.
                    if ("layout/activity_premium_status_0".equals(tag)) {
                        return new ActivityPremiumStatusBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium_status is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPREMIUMSTATUS:
                    if ("layout/fragment_premium_status_0".equals(tag)) {
                        return new FragmentPremiumStatusBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_premium_status is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Only the first of several root views is checked for a tag, and no binding is built here.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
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
