package resources;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class ResourceLayouts {
    public static final int recipeVideo = R.layout.layout_recipe_recommend_item;
}
