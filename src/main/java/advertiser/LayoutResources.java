package advertiser;

import tv.every.delishkitchen.R;

/**
 * Layout id of the brand page's recipe card, the one RecipeItemBinding binds.
 */
public abstract class LayoutResources {

    public static final int recipeItem = R.layout.recipe_item_databinding;
}
