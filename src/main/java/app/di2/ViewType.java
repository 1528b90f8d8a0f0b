package app.di2;

/** Layouts of the signage list's rows, valued from R. */
public abstract class ViewType {
    public static final int GRID = R.layout.grid;
    public static final int TEXT = R.layout.item_header;
    public static final int RECIPE = R.layout.item_signage_recipe;
}
