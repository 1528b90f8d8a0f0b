package app.review;

/** The lead and title format of the cooked recipe cards, valued from R. */
public abstract class ReviewFormatStringIds {
    public static final int leadTitleFormat = R.string.cooked_recipe_lead_title;
    public static final int tabletLeadTitleFormat = R.string.cooked_recipe_lead_title_tablet;
}
