// Stand-in for the Five ad SDK (com.five_corp.ad, ads; no registry serves it): a native ad.
// No ad network is reached: every load ends in NO_FILL through the listener, so no text is ever had.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FiveAdNative implements FiveAdInterface {
    private FiveAdListener listener;

    public FiveAdNative(Context context, String slotId) {
    }

    @Override
    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAdAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFiveAdError(this, FiveAdListener.ErrorCode.NO_FILL);
            }
        });
    }

    /** The loaded ad's texts: none, as no ad loads. */
    public String getAdTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }
}
