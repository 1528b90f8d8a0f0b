/*
 * Callback for banner clicks and first on-screen views, each given the link, image URL and
 * position.
 */
package app.shopping.ui;

public interface CampaignLogger {
    void onItemClick(
            String deepLink,
            String imageUrl,
            int position
    );

    void onItemViewed(
            String deepLink,
            String imageUrl,
            int position
    );
}
