package curation.feed;

import tv.every.delishkitchen.R;

/**
 * The curation page's recipe list layout.
 */
public abstract class FeedLayoutIds {
    public static final int refreshRecycler = R.layout.fragment_curation_detail_list;
}
