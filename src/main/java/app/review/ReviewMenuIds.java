package app.review;

/** The cooked recipe row's menu entry: it takes the recipe off the cooked list. */
public abstract class ReviewMenuIds {
    public static final int editId = R.id.cooked_recipe_remove;
    public static final int deleteMenuItemId = R.id.cooked_recipe_remove;
}
