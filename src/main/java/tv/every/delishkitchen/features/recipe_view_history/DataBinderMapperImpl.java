/*
 * Resolves data binding classes for the two recipe-view-history layouts, one activity and one
 * fragment. DataBindingUtil asks registered mappers for a binding; this one turns the layout
 * resource id into a local index through layoutIdLookup, checks the root view's tag against that
 * layout's tag string and builds the matching binding. Layouts it doesn't hold yield null, leaving
 * them to other mappers, and collectDependencies lists the module mappers this one relies on.
 */
package tv.every.delishkitchen.features.recipe_view_history;

import viewhistoryres.LayoutIds;

import viewhistorybinding.ActivityRecipeViewHistoryBindingImpl;
import viewhistorybinding.FragmentRecipeViewHistoryBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout resource id to local index 1 or 2; SparseIntArray.get returns 0 for a missing key,
     * which is why callers treat values of 0 or less as not handled here.
     */
    private static final SparseIntArray layoutIdLookup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(LayoutIds.ACTIVITY_RECIPE_VIEW_HISTORY, 1);
        sparseIntArray.put(LayoutIds.FRAGMENT_RECIPE_VIEW_HISTORY, 2);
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
        // For example, a layout id that isn't in the table gives 0, and the method returns null
        // without touching the view.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // Only indexes 1 and 2 are stored, so this null return is reached only if an entry is
            // added to the table without a branch here.
            if (localizedLayoutId != 1) {
                if (localizedLayoutId != 2) {
                    return null;
                }
                // The tag must match exactly; a view whose tag names another layout but is passed
                // with this id throws IllegalArgumentException quoting the tag it received.
                if ("layout/fragment_recipe_view_history_0".equals(tag)) {
                    return new FragmentRecipeViewHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recipe_view_history is invalid. Received: " + tag);
            }
            if ("layout/activity_recipe_view_history_0".equals(tag)) {
                return new ActivityRecipeViewHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recipe_view_history is invalid. Received: " + tag);
        }
        // A known layout whose root view has no tag can't be checked, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form never builds a binding: it returns null for a null or empty array,
        // an unknown layout or a tagged first view, and throws only when the layout is known and
        // the first view has no tag.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no layout is found from a tag by this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
