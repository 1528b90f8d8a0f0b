/*
 * Abstract holder of one static int constant named as a resource ID.
 */
package app.resid;

public abstract class ResIdsF {
    public static final int resIdFirst = 2131689474;
}
