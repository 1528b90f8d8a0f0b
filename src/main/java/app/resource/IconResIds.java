/*
 * Exposes one icon resource id as a fixed integer constant.
 */
package app.resource;

public abstract class IconResIds {
    public static final int iconResId = 2131230930;
}
