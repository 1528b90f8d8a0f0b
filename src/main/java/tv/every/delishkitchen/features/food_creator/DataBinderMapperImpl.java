/*
 * Maps the food-creator feature's five layout ids to the generated bindings for them; several
 * binding classes carry ZenvoDex names while their layouts use food_creator names. A static table
 * assigns local indexes 1 to 5, and getDataBinder switches on the index, checks the root view's
 * tag against one exact string, and constructs the binding. Unlisted ids give null, a missing tag
 * gives RuntimeException and a wrong tag gives IllegalArgumentException. collectDependencies lists
 * the base adapters mapper and the core and resource modules' mappers.
 */
package tv.every.delishkitchen.features.food_creator;

import foodcreatormodule.ZenvoDexLayouts;

import foodcreatorbinding.ActivityZenvoDexBinding;
import foodcreatorbinding.FragmentFoodCreatorBinding;
import app.recipe.binding2.LayoutZenvoDexHeaderItemBinding;
import app.recipe.binding2.LayoutZenvoDexProfileItemBinding;
import foodcreatorbinding.LayoutZenvoDexRecipeItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Capacity 5 matches the entries below; values start at 1 because SparseIntArray.get returns 0
     * for absent keys, which this class treats as "not ours".
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        layoutIdMap.put(ZenvoDexLayouts.activity_food_creator, 1);
        layoutIdMap.put(ZenvoDexLayouts.fragment_food_creator, 2);
        layoutIdMap.put(ZenvoDexLayouts.layout_food_creator_header_item, 3);
        layoutIdMap.put(ZenvoDexLayouts.layout_food_creator_profile_item, 4);
        layoutIdMap.put(ZenvoDexLayouts.layout_food_creator_recipe_item, 5);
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
        // Example: ZenvoDexLayouts.layout_food_creator_profile_item maps to 4, the tag must be
        // "layout/layout_food_creator_profile_item_0", and LayoutZenvoDexProfileItemBinding is
        // built.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Only views of this module's layouts must carry a tag; ids from elsewhere return null
            // without reading it.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The activity layout's binding is ActivityZenvoDexBinding even though the tag
                    // names activity_food_creator.
                    if("layout/activity_food_creator_0".equals(tag)) {
                        return new ActivityZenvoDexBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_food_creator is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_food_creator_0".equals(tag)) {
                        return new FragmentFoodCreatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_food_creator is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/layout_food_creator_header_item_0".equals(tag)) {
                        return new LayoutZenvoDexHeaderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_food_creator_header_item is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/layout_food_creator_profile_item_0".equals(tag)) {
                        return new LayoutZenvoDexProfileItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_food_creator_profile_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/layout_food_creator_recipe_item_0".equals(tag)) {
                        return new LayoutZenvoDexRecipeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_food_creator_recipe_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout only the first view's tag is checked for null; the method then
        // returns null whatever the tag holds.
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
    // Returns 0 for any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id.
    return null;
  }
}
