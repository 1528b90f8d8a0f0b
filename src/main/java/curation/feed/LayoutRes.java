package curation.feed;

import tv.every.delishkitchen.R;

/**
 * Layout IDs of the curation page: the screen and its list (the module's binder mapper maps them to their bindings), and
 * the rows the curation feed holder factories pass to DataBindingUtil.inflate.
 */
public abstract class LayoutRes {

    public static final int activityCurationDetailList = R.layout.activity_curation_detail_list;

    public static final int layoutCurationBelowTitle = R.layout.layout_curation_detail_below_title;

    public static final int layoutCurationList = R.layout.layout_curation_list_item;

    public static final int layoutHistoryHeader = FeedLayoutIds.refreshRecycler;

    public static final int layoutRecipeHistory = activityCurationDetailList;
}
