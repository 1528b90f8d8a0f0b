package app.livechat;

/**
 * This is a compile-time constant, so callers inline the value and must be recompiled if it
 * changes.
 */
public abstract class LayoutIds {
    public static final int layoutId = 2131427346;
}
