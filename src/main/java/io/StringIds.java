package io;

import tv.every.delishkitchen.R;

/** String ids of the ranking screen, valued from R. */
public abstract class StringIds {
    public static final int rankingTitle = R.string.ranking_top_header;
}
