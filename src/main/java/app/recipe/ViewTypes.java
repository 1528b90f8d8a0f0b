/*
 * Holds layout ids for recipe rows as fixed ints; only listFragment is read from the generated R
 * class, and getLayout returns viewTypeRecipeItem.
 */
package app.recipe;

public abstract class ViewTypes {
    public static final int viewTypeHeader;
    public static final int viewTypeAdvertisement;
    public static final int viewTypeRecipeItem;
    public static final int listFragment = tv.every.delishkitchen.R.layout.recipe_list_fragment;

    static {
        viewTypeHeader = 2131558843;
        viewTypeAdvertisement = 2131558844;
        viewTypeRecipeItem = 2131559129;
    }
}
