package app.res2;

/** The data-binding property ids these bindings notify, in the app's one BR numbering. */
public abstract class BrConstants {
    public static final int count = 2;
    public static final int item = 3;
    public static final int point = 4;
    public static final int pointProducts = 5;
}
