package resources;

import tv.every.delishkitchen.R;

/** Colours of the favorites list's rows, named as their callers use them, valued from the app's R. */
public abstract class CoreColors {
    public static final int limitedRecipeBackground = R.color.limited_recipe_background;
}
