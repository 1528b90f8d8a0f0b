/*
 * A single integer resource ID kept as a compile-time int constant.
 */
package app.ui.res;

/**
 * Resource IDs.
 */
public abstract class IntegerIds {
    public static final int maxItemsId = 2131689481;
}
