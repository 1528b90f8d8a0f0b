/*
 * Two string resource IDs kept as compile-time int constants.
 */
package app.ui.res;

/**
 * Resource IDs.
 */
public abstract class StringIds {
    public static final int titleStringId = 2131099786;

    public static final int emptyStringId = 2131100366;
}
