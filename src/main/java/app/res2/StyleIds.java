/*
 * Holds two constant int identifiers, assigned once in the static initializer.
 */
package app.res2;

public abstract class StyleIds {
    public static final int styleFirst;
    public static final int styleSecond;

    static {
        styleFirst = 2132018446;
        styleSecond = 2132018449;
    }
}
