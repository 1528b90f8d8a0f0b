/*
 * Lets data binding find the generated binding classes for the three layouts of the my-recipe
 * module. A static table maps each layout resource id to an index from 1 to 3, and getDataBinder
 * compares the root view's tag with the single expected tag string for that index before building
 * the binding. collectDependencies names the base adapters, core and resource mappers, so data
 * binding can merge them with this one and resolve their layouts too.
 */
package tv.every.delishkitchen.features.my_recipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import myreciperes.Layouts;

import myrecipebinding.FragmentMyRecipeBindingImpl;
import myrecipebinding.LayoutFavoriteGroupItemBindingImpl;
import myrecipebinding.LayoutFavoriteRecipeEmptyItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal indices used below.
    private static final SparseIntArray layoutIds;

    static {
        // Because SparseIntArray.get returns 0 for an unknown key, the indices start at 1 so that
        // 0 can mean the layout is not registered.
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(Layouts.fragment_my_recipe, 1);
        sparseIntArray.put(Layouts.layout_favorite_group_item, 2);
        sparseIntArray.put(Layouts.layout_favorite_recipe_empty_item, 3);
    }

    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        arrayList.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = layoutIds.get(layoutId);
        // Unregistered layouts return null so another mapper in the merged set can handle them.
        if (internalId <= 0) {
            return null;
        }
        // A tag is required; a view without one throws a RuntimeException.
        Object tag = view.getTag();
        if (tag != null) {
            // The nested checks test index 1, then 2, then 3; for example, index 2 with the tag
            // "layout/layout_favorite_group_item_0" builds LayoutFavoriteGroupItemBindingImpl.
            if (internalId != 1) {
                if (internalId != 2) {
                    if (internalId != 3) {
                        return null;
                    }
                    if ("layout/layout_favorite_recipe_empty_item_0".equals(tag)) {
                        return new LayoutFavoriteRecipeEmptyItemBindingImpl(component, view);
                    }
                    // Each layout has one tag variant, so any other tag, such as a
                    // qualified-resource variant, fails here with the received tag in the message.
                    throw new IllegalArgumentException("The tag for layout_favorite_recipe_empty_item is invalid. Received: " + tag);
                } else if ("layout/layout_favorite_group_item_0".equals(tag)) {
                    return new LayoutFavoriteGroupItemBindingImpl(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for layout_favorite_group_item is invalid. Received: " + tag);
                }
            } else if ("layout/fragment_my_recipe_0".equals(tag)) {
                return new FragmentMyRecipeBindingImpl(component, view);
            } else {
                throw new IllegalArgumentException("The tag for fragment_my_recipe is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unregistered layout, or a tagged first view;
        // it throws only when a registered layout's first view has no tag.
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
