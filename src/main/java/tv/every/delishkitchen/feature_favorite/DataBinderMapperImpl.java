/*
 * Maps a layout resource id to the data-binding class for four favorites layouts. A static sparse
 * array turns each layout id into a case number from 1 to 4. The single-view getDataBinder looks
 * up that case, checks the root view's tag string against the tag expected for that layout, and
 * then builds the binding or throws. collectDependencies gives the framework five further mappers,
 * so that layouts owned by those packages can be resolved as well.
 */
package tv.every.delishkitchen.feature_favorite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import favorite.FavoriteLayoutIds;

import app.ui.binding4.FragmentFavoriteKeywordHistoryBinding;
import app.ui.binding4.FragmentFavoriteListBinding;
import app.ui.binding4.LayoutFavoriteKeywordHistoryListItemBinding;
import tv.every.delishkitchen.feature_favorite.databinding.ActivityFavoriteGroupBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number. An id that was never put here reads back
     * as 0, which both getDataBinder overloads treat as not handled by this mapper.
     */
    private static final SparseIntArray layoutIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray(4);
        sparseIntArray.put(FavoriteLayoutIds.FRAGMENT_FAVORITE_KEYWORD_HISTORY, 1);
        sparseIntArray.put(FavoriteLayoutIds.FRAGMENT_FAVORITE_LIST, 2);
        sparseIntArray.put(FavoriteLayoutIds.LAYOUT_FAVORITE_KEYWORD_HISTORY_LIST_ITEM, 3);
        // This entry takes its id from R.layout rather than from FavoriteLayoutIds, so a change to
        // that layout's id must keep both sides in step.
        sparseIntArray.put(tv.every.delishkitchen.R.layout.activity_favorite_group, 4);
        layoutIds = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.api.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.core.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.repos.DataBinderMapperImpl());
        list.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int n) {
        // SparseIntArray.get returns 0 for an unknown key, so any layout outside the four
        // registered here leaves through the next check with null.
        final int n2 = DataBinderMapperImpl.layoutIds.get(n);
        if (n2 <= 0) {
            return null;
        }
        // The root view's tag carries the layout name with a "_0" suffix, and it is the only thing
        // checked against the requested layout. A view with no tag cannot be matched, so it fails
        // at once instead of being bound.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Case 4 is tested before the labeled block and throws its own error on a tag mismatch.
        if (n2 == 4) {
            if (!"layout/activity_favorite_group_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_favorite_group is invalid. Received: " + tag);
            }
            return new ActivityFavoriteGroupBinding(component, view);
        }
        // Inside this block, cases 1 and 3 throw their own tag errors, and only case 2 breaks out.
        // For example, a FRAGMENT_FAVORITE_LIST id with tag "layout/other_0" gives case 2, the tag
        // does not match, and control reaches the fragment_favorite_list error after the block.
        invalidListTag: {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        return null;
                    }
                    if (!"layout/layout_favorite_keyword_history_list_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_favorite_keyword_history_list_item is invalid. Received: " + tag);
                    }
                    return new LayoutFavoriteKeywordHistoryListItemBinding(component, view);
                }
                else {
                    if (!"layout/fragment_favorite_list_0".equals(tag)) {
                        break invalidListTag;
                    }
                    return new FragmentFavoriteListBinding(component, view);
                }
            }
            else {
                if ("layout/fragment_favorite_keyword_history_0".equals(tag)) {
                    return new FragmentFavoriteKeywordHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorite_keyword_history is invalid. Received: " + tag);
            }
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // A null or empty array and an unknown layout id both return null without reading any
        // view.
        if (array == null || array.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.layoutIds.get(n) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and this method returns null whether or not that
        // tag is present.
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
