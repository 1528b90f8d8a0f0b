/*
 * Holds four fixed int constants whose values are distinct and not consecutive.
 */
package app.survey2;

public abstract class ViewTypes {
    public static final int first = 1;
    public static final int fourth = 34;
    public static final int second = 16;
    public static final int third = 18;
}
