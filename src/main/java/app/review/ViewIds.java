/*
 * Gives names to the view ids of the cooked recipes screen: its app bar, tabs, toolbar and pager,
 * and the rows, cards and report entries of its lists. Each constant copies one id from R, and
 * since R is not imported, it is the R class of this same package. The class is abstract and holds
 * only static constants, so callers read ViewIds.recyclerView and the others without making an
 * instance.
 */
package app.review;

/** View ids of the cooked recipes screen and its lists, valued from R. */
public abstract class ViewIds {
    public static final int appBarLayout = R.id.app_bar_layout;
    public static final int tabsFirstText = R.id.tabs_first_text;
    public static final int tabsSecondText = R.id.tabs_second_text;
    public static final int tabLayout = R.id.tab_layout;
    public static final int lastText = R.id.last_text;
    public static final int toolbar = R.id.toolbar;
    public static final int viewPager = R.id.view_pager;
    /**
     * From here on the ids fall into three prefix groups: list, then card, then report.
     * recyclerView stands alone between the list and card groups.
     */
    public static final int listImage = R.id.list_image;
    public static final int listContentLayout = R.id.list_content_layout;
    public static final int listTitleText = R.id.list_title_text;
    public static final int listFirstText = R.id.list_first_text;
    public static final int listSecondText = R.id.list_second_text;
    public static final int recyclerView = R.id.recycler_view;
    public static final int cardImage = R.id.card_image;
    public static final int cardFrame = R.id.card_frame;
    public static final int cardFourthImage = R.id.card_fourth_image;
    public static final int cardView = R.id.card_view;
    public static final int cardFirstText = R.id.card_first_text;
    public static final int cardSecondText = R.id.card_second_text;
    public static final int cardSecondFrame = R.id.card_second_frame;
    public static final int cardSecondImage = R.id.card_second_image;
    public static final int cardContent = R.id.card_content;
    public static final int cardThirdText = R.id.card_third_text;
    public static final int cardThirdImage = R.id.card_third_image;
    /**
     * frameCardSecondText puts the card prefix second, so a search for card ids by their prefix
     * misses it.
     */
    public static final int frameCardSecondText = R.id.frame_card_second_text;
    public static final int reportLayout = R.id.report_layout;
    public static final int reportFirstText = R.id.report_first_text;
    public static final int reportSecondText = R.id.report_second_text;
    public static final int reportRateView = R.id.report_rate_view;
    public static final int reportImage = R.id.report_image;
    public static final int reportGroup = R.id.report_group;
    public static final int reportThirdText = R.id.report_third_text;
}
