package curation.feed;

/**
 * Color resource IDs for the favorite button's active and inactive icon color and background tint.
 */
public abstract class ColorRes {

    public static final int iconActive;

    public static final int iconInactive;

    public static final int tintActive;

    public static final int tintInactive;

    static {
        tintInactive = 2131099711;
        tintActive = 2131099786;
        iconActive = 2131100489;
        iconInactive = 2131100498;
    }
}
