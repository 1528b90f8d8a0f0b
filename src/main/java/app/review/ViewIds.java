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
    public static final int listImage = R.id.list_image;
    public static final int listContentLayout = R.id.list_content_layout;
    public static final int listTitleText = R.id.list_title_text;
    public static final int listFirstText = R.id.list_first_text;
    public static final int listSecondText = R.id.list_second_text;
    public static final int recyclerView = R.id.recycler_view;
}
