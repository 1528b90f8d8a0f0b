/*
 * Maps the four favorite-groups layouts to their data-binding classes. The static table turns a
 * layout id into case 1 to 4. The single-view getDataBinder reads the root view's tag, compares it
 * with the one tag valid for that case, and then returns a new binding or throws
 * IllegalArgumentException naming the layout. Ids not in the table give null. collectDependencies
 * lists four further mappers for layouts outside this package.
 */
package tv.every.delishkitchen.feature_favorite_groups;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import favoritegroups.FavoriteGroupsLayoutIds;

import uk.FavoriteGroupsActivityBinding;
import favoritegroupsbinding.LayoutFavoriteGroupsItemBinding;
import favoritegroupsbinding.FragmentFavoriteGroupsBinding;
import favoritegroupsbinding.LayoutFavoriteGroupCreateItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout id to case number: activity 1, fragment 2, create item 3, groups item 4. An
     * absent id reads as 0.
     */
    private static final SparseIntArray layoutIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray(4);
        sparseIntArray.put(FavoriteGroupsLayoutIds.ACTIVITY_FAVORITE_GROUPS, 1);
        sparseIntArray.put(FavoriteGroupsLayoutIds.FRAGMENT_FAVORITE_GROUPS, 2);
        sparseIntArray.put(FavoriteGroupsLayoutIds.LAYOUT_FAVORITE_GROUP_CREATE_ITEM, 3);
        sparseIntArray.put(FavoriteGroupsLayoutIds.LAYOUT_FAVORITE_GROUPS_ITEM, 4);
        layoutIds = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the number of mappers added.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int n) {
        // An unregistered id yields 0 from SparseIntArray.get and therefore null.
        final int n2 = DataBinderMapperImpl.layoutIds.get(n);
        if (n2 <= 0) {
            return null;
        }
        // The tag check runs only after the id is known to belong here, so views of other layouts
        // are never required to carry a tag by this mapper.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Cases 1, 2 and 4 throw inside the block when the tag is wrong. Only case 3 breaks out,
        // so a LAYOUT_FAVORITE_GROUP_CREATE_ITEM id whose view carries any other tag ends at the
        // create-item error below.
        invalidCreateItemTag: {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        if (n2 != 4) {
                            return null;
                        }
                        if ("layout/layout_favorite_groups_item_0".equals(tag)) {
                            return new LayoutFavoriteGroupsItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_favorite_groups_item is invalid. Received: " + tag);
                    }
                    else {
                        if (!"layout/layout_favorite_group_create_item_0".equals(tag)) {
                            break invalidCreateItemTag;
                        }
                        return new LayoutFavoriteGroupCreateItemBinding(component, view);
                    }
                }
                else {
                    if ("layout/fragment_favorite_groups_0".equals(tag)) {
                        return new FragmentFavoriteGroupsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_groups is invalid. Received: " + tag);
                }
            }
            else {
                if ("layout/activity_favorite_groups_0".equals(tag)) {
                    // The binding type returned for case 1 is the one FavoriteGroupsActivity casts
                    // to after inflating ACTIVITY_FAVORITE_GROUPS.
                    return new FavoriteGroupsActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_favorite_groups is invalid. Received: " + tag);
            }
        }
        throw new IllegalArgumentException("The tag for layout_favorite_group_create_item is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // A null or empty array, or an id outside the table, returns null before any tag is read.
        if (array == null || array.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.layoutIds.get(n) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and every path that passes the check returns null.
        if (array[0].getTag() == null) {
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
