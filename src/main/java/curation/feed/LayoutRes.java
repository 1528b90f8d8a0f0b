package curation.feed;

/**
 * Layout IDs that the curation feed holder factories pass to DataBindingUtil.inflate.
 */
public abstract class LayoutRes {

    public static final int layoutCurationBelowTitle;

    public static final int layoutCurationList;

    public static final int layoutHistoryHeader;

    public static final int layoutRecipeHistory;

    static {
        layoutRecipeHistory = 2131558440;
        layoutHistoryHeader = 2131558593;
        layoutCurationBelowTitle = 2131558880;
        layoutCurationList = 2131558882;
    }
}
