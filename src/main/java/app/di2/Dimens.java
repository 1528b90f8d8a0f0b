package app.di2;

/** Grid spacing and padding of the signage lists, valued from R. */
public abstract class Dimens {
    public static final int SPACING = R.dimen.grid_spacing;
    public static final int PADDING_LEFT = R.dimen.grid_padding_start;
    public static final int PADDING_TOP = R.dimen.grid_padding_top;
    public static final int PADDING_RIGHT = R.dimen.grid_padding_end;
    public static final int PADDING_BOTTOM = R.dimen.grid_padding_bottom;
}
