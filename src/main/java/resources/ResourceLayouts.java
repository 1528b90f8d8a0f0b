package resources;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class ResourceLayouts {
    public static final int recipeVideo = R.layout.layout_recipe_recommend_item;
    public static final int recipeVideoCard = R.layout.recipe_video_card;
    public static final int recipeFooter = R.layout.recipe_footer;
    public static final int recipeContent = R.layout.recipe_content;
}
