/*
 * Callback for a tap on a publisher, called with that publisher's advertiser data.
 */
package app.home2;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

public interface OnPublisherClickListener {
    void onPublisherClick(AdvertiserDto advertiserDto);
}
