package res;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class LayoutRes {
    public static final int viewRecipeDescNutrientItem = R.layout.layout_recipe_desc_nutrient_item_view;
    public static final int viewQuavoNixRateInput = R.layout.view_quavo_nix_rate_input;
    public static final int viewQuavoNixRateLarge = R.layout.view_quavo_nix_rate_large;
}
