/*
 * Groups four fixed integer constants under names for use elsewhere; the class is abstract, so it
 * cannot be instantiated directly.
 */
package app.livechat;

public abstract class DimenIds {
    public static final int dimenSecond = 2131166186;
    public static final int dimenFirst = 2131165596;
    public static final int dimenThird = 2131166187;
    public static final int dimenFourth = 2131166188;
}
