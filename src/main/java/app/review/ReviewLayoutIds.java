package app.review;

/** The cooked recipe rows of the two tabs, valued from R. */
public abstract class ReviewLayoutIds {
    public static final int simpleCardLayoutId = R.layout.cooked_simple_card;
    public static final int quavoNixLayoutId = R.layout.cooked_report_card;
    public static final int quavoNix2LayoutId = R.layout.cooked_report_open_card;
    public static final int deletedRecipeLayoutId = R.layout.cooked_card_image;
    public static final int maintenanceRecipeLayoutId = R.layout.cooked_recipe_card;
    public static final int openRecipeLayoutId = R.layout.cooked_frame_card;
}
