/*
 * A single integer style resource id constant.
 */
package io;

public abstract class ResIdsStyle {
    public static final int styleId = 2132018539;
}
