/*
 * Exposes one view resource id as a fixed integer constant.
 */
package app.resource;

public abstract class ViewResIds {
    public static final int viewResId = 2131364017;
}
