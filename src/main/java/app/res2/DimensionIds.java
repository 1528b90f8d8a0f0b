/*
 * Holds two constant int identifiers, assigned once in the static initializer.
 */
package app.res2;

public abstract class DimensionIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131166195;
        secondId = 2131166197;
    }
}
