package app.di2;

/** Data-binding property ids of the signage rows. */
public abstract class BR {
    public static final int _all = 0;
    public static final int description = 1;
    public static final int title = 2;
}
