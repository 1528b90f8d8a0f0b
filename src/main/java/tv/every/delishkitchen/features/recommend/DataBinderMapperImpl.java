/*
 * Supplies the data binding for the recommend feature's single layout, fragment_recommend_list. A
 * layout resource id is turned into local index 1 through layoutIdLookup, the root view's tag is
 * compared with the layout's tag string, and FragmentRecommendListBindingImpl is created on a
 * match. Layouts it doesn't hold give null so other mappers can answer, and collectDependencies
 * lists the module mappers it relies on.
 */
package tv.every.delishkitchen.features.recommend;

import recommendres.LayoutIds;

import recommendbinding.FragmentRecommendListBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * One entry mapping the list layout id to 1; get returns 0 for any other id.
     */
    private static final SparseIntArray layoutIdLookup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(LayoutIds.FRAGMENT_RECOMMEND_LIST, 1);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List collectDependencies() {
        // Returns three mappers, created anew on each call.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // Only index 1 is stored, so this branch is reached only if an entry is added to the
            // table without a case here.
            if (localizedLayoutId != 1) {
                return null;
            }
            // Any other tag throws IllegalArgumentException quoting the tag received.
            if ("layout/fragment_recommend_list_0".equals(tag)) {
                return new FragmentRecommendListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recommend_list is invalid. Received: " + tag);
        }
        // A known layout whose root view has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding; throws only when the layout is known and the first view has no
        // tag, and returns null otherwise.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
