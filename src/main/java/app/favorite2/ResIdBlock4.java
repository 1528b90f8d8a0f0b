/*
 * Groups four compile-time int constants; callers receive copies inlined by javac.
 */
package app.favorite2;

public abstract class ResIdBlock4 {
    public static final int resId1 = 2131558443;
    public static final int resId2 = 2131558599;
    public static final int resId3 = 2131558912;
    public static final int resId4 = 2131558915;
}
