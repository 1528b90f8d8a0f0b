/*
 * Holds a single compile-time int constant that callers inline when compiled.
 */
package feed.history;

public abstract class DimenIds {
    public static final int dimenId = 2131100496;
}
