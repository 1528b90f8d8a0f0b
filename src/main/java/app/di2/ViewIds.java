package app.di2;

/** View ids of the signage rows, valued from R. */
public abstract class ViewIds {
    public static final int separator = R.id.separator;
}
