/*
 * Holds a single drawable resource id as a literal integer constant.
 */
package app.favorite3;

public abstract class FavoriteDrawableIds {
    public static final int drawableId = 2131231396;
}
