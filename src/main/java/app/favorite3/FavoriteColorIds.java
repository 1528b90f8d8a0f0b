/*
 * Holds integer color resource ids as constants, two taken from the generated R.color class and
 * three written as literal integers.
 */
package app.favorite3;

public abstract class FavoriteColorIds {
    public static final int groupTitle = tv.every.delishkitchen.R.color.favorite_group_title;
    public static final int emptyTitle = tv.every.delishkitchen.R.color.favorite_empty_title;
    public static final int backgroundColorId = 2131100498;
    public static final int dividerColorId = 2131100496;
    public static final int textColorId = 2131099786;
}
