package app.resource;

public abstract class LayoutResIds {
    /**
     * Hard-coded id; it must match the current resource table.
     */
    public static final int layoutResId = 2131558740;
}
