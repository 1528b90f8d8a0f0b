// Stand-in for the Five ad SDK (com.five_corp.ad, ads; no registry serves it): an ad's callbacks and error codes.
package com.five_corp.ad;

public interface FiveAdListener {
    enum ErrorCode {
        NETWORK_ERROR, NO_CACHED_AD, NO_FILL, BAD_APP_ID, STORAGE_ERROR, INTERNAL_ERROR, UNSUPPORTED_OS_VERSION,
        INVALID_STATE, BAD_SLOT_ID, SUPPRESSED
    }

    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdError(FiveAdInterface ad, ErrorCode errorCode);

    void onFiveAdClick(FiveAdInterface ad);

    void onFiveAdImpression(FiveAdInterface ad);
}
