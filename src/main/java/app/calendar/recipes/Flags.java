/*
 * Holds three fixed integer constants.
 */
package app.calendar.recipes;

public abstract class Flags {
    public static final int FIRST = 0;
    public static final int SECOND = 13;
    // 0x25
    public static final int THIRD = 37;
}
