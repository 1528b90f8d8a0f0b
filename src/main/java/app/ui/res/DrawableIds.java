/*
 * Four drawable resource IDs, kept as compile-time int constants in an abstract holder class.
 */
package app.ui.res;

/**
 * Resource IDs.
 */
public abstract class DrawableIds {
    public static final int iconDrawableId = 2131231240;

    public static final int backgroundDrawableId = 2131231243;

    public static final int placeholderDrawableId = 2131231258;

    public static final int errorDrawableId = 2131231396;
}
