/*
 * A single integer resource id constant.
 */
package io;

public abstract class ResIdsSingle {
    public static final int resourceId = 2131100496;
}
