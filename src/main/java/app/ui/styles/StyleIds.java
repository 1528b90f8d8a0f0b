package app.ui.styles;

/** Ids of the library views that the app's sheets look up. */
public abstract class StyleIds {
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
}
