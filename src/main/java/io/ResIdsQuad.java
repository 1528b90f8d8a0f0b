/*
 * Four integer resource id constants, referenced by their field names.
 */
package io;

public abstract class ResIdsQuad {
    public static final int firstId = 2131558498;

    public static final int secondId = 2131558693;

    public static final int thirdId = 2131559116;

    public static final int fourthId = 2131559117;
}
