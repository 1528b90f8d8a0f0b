/*
 * Maps eight layout resource ids to their binding classes. A static table turns each resource id
 * into a local case number from 1 to 8. getDataBinder switches on that number and checks the root
 * view's tag, which names the layout folder and file, before building the binding. getLayoutId
 * goes the other way, matching a tag against the file names indexed by those case numbers. Unknown
 * ids yield null or 0, and collectDependencies names further mappers to consult.
 */
package tv.every.delishkitchen.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.recipe.LayoutCarouselItemBinding;
import app.binding.recipe.LinearContainerBinding;
import app.binding.recipe.ProgressLinearBinding;
import app.binding.recipe.GuidelineLayoutBinding;
import app.binding.recipe.RecipeDescFullBinding;
import app.binding.recipe.RecipeNutrientBindingImpl;
import app.binding.recipe.RecipeNutrientGuideBindingImpl;
import app.binding.recipe.RecipeVideoBindingImpl;
import app.binding.recipe.SpacerPairBinding;
import app.binding.recipe.RecipeCardBinding;

import java.util.ArrayList;
import java.util.List;

import app.param.ResourceIds2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource id to local case number. Numbers start at 1 because SparseIntArray.get returns
     * 0 for a missing key, and callers read 0 as not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(ResourceIds2.layoutCarouselItem, 1);
        layoutIds.put(ResourceIds2.layoutDottedDividerItem, 2);
        layoutIds.put(ResourceIds2.layoutProgress, 3);
        layoutIds.put(ResourceIds2.layoutRecipeDescNutrientItemView, 4);
        layoutIds.put(ResourceIds2.layoutRecipeDescNutrientUnitView, 5);
        layoutIds.put(ResourceIds2.layoutRecipeRecommendItem, 6);
        layoutIds.put(ResourceIds2.layoutThickDividerItem, 7);
        // Case numbers also index layoutNames, offset by one, so the two tables must change
        // together.
        layoutIds.put(ResourceIds2.recipeItem, 8);
    }

    /** The layout file names of the local case numbers 1 to 8, as the root tags name them. */
    private static final String[] layoutNames = {
        "layout_carousel_item", "layout_dotted_divider_item", "layout_progress",
        "layout_recipe_desc_nutrient_item_view", "layout_recipe_desc_nutrient_unit_view",
        "layout_recipe_recommend_item", "layout_thick_divider_item", "recipe_item"
    };

    @Override
    public int getLayoutId(String tag) {
        // A null tag ends the loop at once and returns 0. The pattern accepts any qualified layout
        // folder: "layout-sw600dp/layout_recipe_desc_nutrient_unit_view_0" matches the entry with
        // case 5, which reads layoutNames[4], and returns that entry's resource id.
        for (int i = 0; tag != null && i < layoutIds.size(); i++) {
            if (tag.matches("layout[\\w-]*/" + layoutNames[layoutIds.valueAt(i) - 1] + "_0")) {
                // Returns the key, which is the resource id, not the case number.
                return layoutIds.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are known here, so every BR id maps to null.
        return null;
    }

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Lookups this mapper does not handle can be served by the base adapters mapper and the
        // resource module mapper listed here.
        result.add(new tv.every.delishkitchen.resource.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped id gets 0, skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout whose root has no tag is a hard error here, not a null result.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Only the plain layout folder tag is accepted, and a tag from any other
                    // folder of the same file throws.
                    if ("layout/layout_carousel_item_0".equals(tag)) {
                        return new LayoutCarouselItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_carousel_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/layout_dotted_divider_item_0".equals(tag)) {
                        return new LinearContainerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dotted_divider_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/layout_progress_0".equals(tag)) {
                        return new ProgressLinearBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/layout_recipe_desc_nutrient_item_view_0".equals(tag)) {
                        return new GuidelineLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_recipe_desc_nutrient_item_view is invalid. Received: " + tag);
                }
                case 5: {
                    // This file has three folder variants, each with its own binding class: the
                    // sw720dp tag builds RecipeNutrientGuideBindingImpl, the default tag builds
                    // RecipeDescFullBinding and the sw600dp tag builds RecipeNutrientBindingImpl.
                    if ("layout-sw720dp/layout_recipe_desc_nutrient_unit_view_0".equals(tag)) {
                        return new RecipeNutrientGuideBindingImpl(bindingComponent, view);
                    }
                    if ("layout/layout_recipe_desc_nutrient_unit_view_0".equals(tag)) {
                        return new RecipeDescFullBinding(bindingComponent, view);
                    }
                    if ("layout-sw600dp/layout_recipe_desc_nutrient_unit_view_0".equals(tag)) {
                        return new RecipeNutrientBindingImpl(bindingComponent, view);
                    }
                    // Reached when the tag names a folder variant with no binding listed above.
                    throw new IllegalArgumentException("The tag for layout_recipe_desc_nutrient_unit_view is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/layout_recipe_recommend_item_0".equals(tag)) {
                        return new RecipeVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_recipe_recommend_item is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/layout_thick_divider_item_0".equals(tag)) {
                        return new SpacerPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_thick_divider_item is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/recipe_item_0".equals(tag)) {
                        return new RecipeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recipe_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            // A null or empty array returns before views[0] is read.
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case builds a binding from several root views, so after the tag check the result is
        // null for every id.
        return null;
    }
}
