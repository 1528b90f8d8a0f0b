/*
 * Maps the favorite-groups feature's four layout ids to their generated bindings so data binding
 * can build them from an inflated view. The static table gives each layout a local index from 1 to
 * 4. getDataBinder switches on that index and accepts the view only when its tag equals the
 * layout's expected string. An unlisted id yields null, an untagged view yields RuntimeException
 * and a wrong tag yields IllegalArgumentException. collectDependencies names the three other
 * mappers this module's bindings rely on.
 */
package tv.every.delishkitchen.features.favorite_groups;

import favoritegroupsmodule.FavoriteGroupsLayouts;

import favoritegroupsbinding.ActivityFavoriteGroupsBinding;
import favoritegroupsbinding.FragmentFavoriteGroupsBinding;
import favoritegroupsbinding.LayoutFavoriteGroupCreateItemBinding;
import favoritegroupsbinding.LayoutFavoriteGroupsItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Initial capacity 4 matches the four put calls below; indexes start at 1 so that the default
     * 0 from get means "not in this module".
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(FavoriteGroupsLayouts.activity_favorite_groups, 1);
        layoutIdMap.put(FavoriteGroupsLayouts.fragment_favorite_groups, 2);
        layoutIdMap.put(FavoriteGroupsLayouts.layout_favorite_group_create_item, 3);
        layoutIdMap.put(FavoriteGroupsLayouts.layout_favorite_groups_item, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: FavoriteGroupsLayouts.layout_favorite_groups_item maps to 4 and builds
        // LayoutFavoriteGroupsItemBinding; a layout from another module maps to 0 and the method
        // returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is read only after the id is known to belong here, so views from other
            // modules are never checked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case accepts exactly one tag string; anything else, including a tag of
                    // another type, falls through to the throw.
                    if("layout/activity_favorite_groups_0".equals(tag)) {
                        return new ActivityFavoriteGroupsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favorite_groups is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_favorite_groups_0".equals(tag)) {
                        return new FragmentFavoriteGroupsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_groups is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/layout_favorite_group_create_item_0".equals(tag)) {
                        return new LayoutFavoriteGroupCreateItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_favorite_group_create_item is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/layout_favorite_groups_item_0".equals(tag)) {
                        return new LayoutFavoriteGroupsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_favorite_groups_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // null and empty arrays return null before any indexing, which keeps views[0] safe.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Known ids only have the first view's tag checked for null, and the method returns null
        // on every path.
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
    // Always 0, for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, for any id.
    return null;
  }
}
