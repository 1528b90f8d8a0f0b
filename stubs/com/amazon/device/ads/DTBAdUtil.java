// Stand-in for Amazon Publisher Services (com.amazon.device.ads), which no registry serves:
// no bid is asked for; every bid request fails with "no fill" through its callback.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class DTBAdUtil {
    public static final DTBAdUtil INSTANCE = new DTBAdUtil();

    private DTBAdUtil() {
    }

    /** A request builder for the ad server carrying the bid (no bid keys: bids never win here). */
    public AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
