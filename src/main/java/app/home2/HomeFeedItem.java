package app.home2;

/**
 * A row of the home feed that the feed list spaces apart from its neighbours (SpacingItemDecoration).
 */
public interface HomeFeedItem {
}
