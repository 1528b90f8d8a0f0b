/*
 * Gives layout resource ids for list rows, dividers, the progress row, the search bar, toggles and
 * dialogs the names their callers use. Each field takes its value straight from the app's R.
 */
package app.param;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class ResourceIds2 {
    /**
     * linearContainer, layoutDottedDividerItem and headerItemLayout all resolve to the same
     * dotted-divider layout, so changing that layout changes what all three names inflate.
     */
    public static final int linearContainer = R.layout.layout_dotted_divider_item;
    public static final int layoutCarouselItem = R.layout.layout_carousel_item;
    public static final int layoutDottedDividerItem = R.layout.layout_dotted_divider_item;
    public static final int layoutProgress = R.layout.layout_progress;
    public static final int layoutRecipeDescNutrientItemView = R.layout.layout_recipe_desc_nutrient_item_view;
    public static final int layoutRecipeDescNutrientUnitView = R.layout.layout_recipe_desc_nutrient_unit_view;
    public static final int layoutRecipeRecommendItem = R.layout.layout_recipe_recommend_item;
    public static final int layoutThickDividerItem = R.layout.layout_thick_divider_item;
    public static final int recipeItem = R.layout.recipe_item;
    public static final int topMarginLayout = R.layout.top_margin_item;
    public static final int searchBar = R.layout.search_bar;
    public static final int constraintText = R.layout.constraint_text;
    public static final int toggleItemLayout = R.layout.toggle_item_layout;
    public static final int headerItemLayout = R.layout.layout_dotted_divider_item;
    public static final int dialog_message = R.layout.dialog_message;
    public static final int dialogTextInput = R.layout.dialog_text_input;
}
