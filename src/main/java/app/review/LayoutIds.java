package app.review;

/** Layouts of the cooked recipes screen and its lists, valued from R. */
public abstract class LayoutIds {
    public static final int mainTabs = R.layout.main_tabs;
    public static final int itemList = R.layout.item_list;
    public static final int itemRecycler = R.layout.item_recycler;
}
