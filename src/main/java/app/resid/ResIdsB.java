/*
 * Abstract holder of one static int constant named as a resource ID.
 */
package app.resid;

public abstract class ResIdsB {
    public static final int resIdFirst = 2131165577;
}
