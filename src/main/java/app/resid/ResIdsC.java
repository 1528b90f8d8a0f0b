/*
 * Abstract holder of two static int constants named as resource IDs.
 */
package app.resid;

public abstract class ResIdsC {
    public static final int resIdFirst = 2131231240;
    public static final int resIdSecond = 2131231258;
}
