/*
 * Maps the five food-creator layouts to their data-binding classes. The static table turns a
 * layout id into case 1 to 5. The single-view getDataBinder reads the root view's tag and checks
 * it against the one tag valid for that case, then returns the matching binding or throws
 * IllegalArgumentException naming the layout. Unknown ids give null, so other mappers can handle
 * them. collectDependencies returns four further mappers covering layouts defined outside this
 * package.
 */
package tv.every.delishkitchen.feature_food_creator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import zenvodex.ZenvoDexLayoutIds;

import app.recipe.binding2.ZenvoDexActivityBindingImpl;
import databinding.FragmentFoodCreatorBinding;
import app.recipe.binding2.LayoutZenvoDexHeaderItemBinding;
import app.recipe.binding2.LayoutZenvoDexProfileItemBinding;
import app.recipe.binding2.RecipeItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout id to case: activity 1, fragment 2, header item 3, profile item 4, recipe item
     * 5. An absent id reads as 0.
     */
    private static final SparseIntArray layoutIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray(5);
        sparseIntArray.put(ZenvoDexLayoutIds.ACTIVITY_FOOD_CREATOR, 1);
        sparseIntArray.put(ZenvoDexLayoutIds.FRAGMENT_FOOD_CREATOR, 2);
        sparseIntArray.put(ZenvoDexLayoutIds.LAYOUT_FOOD_CREATOR_HEADER_ITEM, 3);
        sparseIntArray.put(ZenvoDexLayoutIds.LAYOUT_FOOD_CREATOR_PROFILE_ITEM, 4);
        sparseIntArray.put(ZenvoDexLayoutIds.LAYOUT_FOOD_CREATOR_RECIPE_ITEM, 5);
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
        // SparseIntArray.get returns 0 for an id not put above, which makes the method return
        // null.
        final int n2 = DataBinderMapperImpl.layoutIds.get(n);
        if (n2 <= 0) {
            return null;
        }
        // The tag is read only for layouts this mapper owns. A root view without one cannot be
        // matched to a layout and fails at once.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Cases 1, 2, 3 and 5 throw their own tag errors inside the block. Only case 4 breaks out.
        // For example, a LAYOUT_FOOD_CREATOR_PROFILE_ITEM id with the header item's tag gives case
        // 4, fails the comparison, and reaches the profile-item error after the block.
        invalidProfileItemTag: {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        if (n2 != 4) {
                            if (n2 != 5) {
                                return null;
                            }
                            if ("layout/layout_food_creator_recipe_item_0".equals(tag)) {
                                // The recipe-item layout is bound with RecipeItemBinding rather
                                // than a class named after the layout.
                                return new RecipeItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_food_creator_recipe_item is invalid. Received: " + tag);
                        }
                        else {
                            if (!"layout/layout_food_creator_profile_item_0".equals(tag)) {
                                break invalidProfileItemTag;
                            }
                            return new LayoutZenvoDexProfileItemBinding(component, view);
                        }
                    }
                    else {
                        if ("layout/layout_food_creator_header_item_0".equals(tag)) {
                            return new LayoutZenvoDexHeaderItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_food_creator_header_item is invalid. Received: " + tag);
                    }
                }
                else {
                    if ("layout/fragment_food_creator_0".equals(tag)) {
                        return new FragmentFoodCreatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_food_creator is invalid. Received: " + tag);
                }
            }
            else {
                if ("layout/activity_food_creator_0".equals(tag)) {
                    // ZenvoDexActivity casts the result for this case to ZenvoDexActivityBinding,
                    // so the object returned here must be of that type.
                    return new ZenvoDexActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_food_creator is invalid. Received: " + tag);
            }
        }
        throw new IllegalArgumentException("The tag for layout_food_creator_profile_item is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // A null or empty array, or an unregistered id, returns null before any view is read.
        if (array == null || array.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.layoutIds.get(n) <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and every path past this check returns null.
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
