package latestrecipes;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class RecipeContainerIds {
    public static final int RECIPE_CONTAINER_ID = R.id.content_frame;
}
