package app.res;

/** The data-binding property ids these bindings notify, in the app's one BR numbering. */
public abstract class BindingProperties {
    public static final int all = 0;
    public static final int clickListener = 1;
    public static final int count = 2;
    public static final int schedule = 6;
}
