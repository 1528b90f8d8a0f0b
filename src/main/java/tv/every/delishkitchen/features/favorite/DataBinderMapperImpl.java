/*
 * Maps the favorite feature's layout resource ids to their generated ViewDataBinding classes. A
 * static table turns each of three layout ids into a local index from 1 to 3. The single-view
 * getDataBinder looks up that index, checks the root view's tag against one expected string, and
 * constructs the matching binding. Layout ids missing from the table give null.
 * collectDependencies returns three further mappers: the base adapters mapper and the core and
 * resource modules' mappers.
 */
package tv.every.delishkitchen.features.favorite;

import favoritemodule.FavoriteLayouts;

import app.ui.binding4.FragmentFavoriteKeywordHistoryBinding;
import app.ui.binding4.FragmentFavoriteListBinding;
import app.ui.binding4.LayoutFavoriteKeywordHistoryListItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(FavoriteLayouts.fragment_favorite_keyword_history, 1);
        layoutIdMap.put(FavoriteLayouts.fragment_favorite_list, 2);
        layoutIdMap.put(FavoriteLayouts.layout_favorite_keyword_history_list_item, 3);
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
        // For example, FavoriteLayouts.fragment_favorite_list gives 2 and reaches case 2, while an
        // unknown id gives 0 and skips straight to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals on the string literal rejects a null-free tag of any other value or
                    // type, which then throws IllegalArgumentException with the received tag in
                    // the message.
                    if("layout/fragment_favorite_keyword_history_0".equals(tag)) {
                        return new FragmentFavoriteKeywordHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_keyword_history is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_favorite_list_0".equals(tag)) {
                        return new FragmentFavoriteListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/layout_favorite_keyword_history_list_item_0".equals(tag)) {
                        return new LayoutFavoriteKeywordHistoryListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_favorite_keyword_history_list_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before the table is read, so views[0] below is never
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout only the first view's tag is checked for null; every path of this
        // method returns null.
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
    // Returns 0 for every tag, whatever its value.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
