package curation.feed;

/**
 * The container of the curation page that holds its recipe list.
 */
public abstract class FavoriteCampaignKind {
    public static final int CURATION = FeedViewIds.frameLayout;
}
