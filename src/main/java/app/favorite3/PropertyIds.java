package app.favorite3;

/** Data-binding property ids of the favorite group card. */
public abstract class PropertyIds {
    public static final int _all = 0;
    public static final int counts = 1;
    public static final int favoriteGroup = 2;
    public static final int labels = 3;
    public static final int listener = 4;
    public static final int tags = 5;
    public static final int values = 6;
}
