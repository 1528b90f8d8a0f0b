/*
 * Callbacks through which curation rows and items report taps, impressions, more-button clicks and
 * links to open.
 */
package app.home.feed;

public interface PrCurationListener {
  void onItemClick(long curationId, long itemId, int position);

  void onItemImpression(long curationId, long itemId, int position);

  void onMoreClick(long curationId, String curationTitle, String moreUrl);

  void openLink(String url);
}
