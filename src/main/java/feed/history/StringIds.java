package feed.history;

/**
 * Compile-time constants, inlined into callers; changing them needs callers recompiled.
 */
public abstract class StringIds {
    public static final int firstStringId = 2132018447;
    public static final int secondStringId = 2132018449;
    public static final int thirdStringId = 2132018450;
}
