/*
 * Holds a single layout resource id as a literal integer constant.
 */
package app.favorite3;

public abstract class FavoriteLayoutIds {
    public static final int layoutId = 2131427341;
}
