package feed.history;

/**
 * Compile-time constants, inlined into callers; changing them needs callers recompiled. The two
 * that the point texts show are taken from the app's R: aapt's table puts strings under another
 * type number than the ones written here.
 */
public abstract class StringIds {
    public static final int firstStringId = 2132018447;
    public static final int secondStringId = tv.every.delishkitchen.R.string.point_total_empty;
    public static final int thirdStringId = tv.every.delishkitchen.R.string.point_expired_at_fmt;
}
