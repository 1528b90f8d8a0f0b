/*
 * Abstract holder of two static int constants named as resource IDs.
 */
package app.resid;

public abstract class ResIdsA {
    public static final int resIdFirst = 2131099808;
    public static final int resIdSecond = 2131099809;
}
