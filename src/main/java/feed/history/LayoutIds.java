/*
 * Holds one compile-time int constant, inlined into the code that uses it.
 */
package feed.history;

public abstract class LayoutIds {
    public static final int layoutId = 2130903042;
}
