// Stand-in for Amazon Publisher Services (com.amazon.device.ads), which no registry serves:
// no bid is asked for; every bid request fails with "no fill" through its callback.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private List<DTBAdSize> sizes;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    /** Answers on the main thread that there is no bid. */
    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill.")));
    }
}
