/*
 * Gathers the view ids that the premium status screen and its rows look up, under the names their
 * callers use. Each field takes its value from the app's R, so an id dropped from the resources
 * stops this class compiling.
 */
package app.premium;

import tv.every.delishkitchen.R;

/**
 * View ids of the premium status screen and its rows.
 */
public abstract class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int container = R.id.container;
    public static final int recyclerView = R.id.recycler_view;
    public static final int titleText = R.id.title_text;
    public static final int descriptionText = R.id.description_text;
    public static final int iconView = R.id.icon_view;
    public static final int button = R.id.button;
    public static final int linearTitle = R.id.linear_title;
    public static final int linearDescription = R.id.linear_description;
    public static final int twoTitle = R.id.two_title;
    public static final int twoDescription = R.id.two_description;
}
