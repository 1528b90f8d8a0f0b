/*
 * Holds one compile-time int constant that javac inlines at each use site.
 */
package app.favorite2;

public abstract class ResIdBlock1 {
    public static final int resId = 2131099786;
}
