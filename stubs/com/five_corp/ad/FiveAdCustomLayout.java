// Stand-in for the Five ad SDK (com.five_corp.ad, ads; no registry serves it): the banner view.
// No ad network is reached: every load ends in NO_FILL through the listener.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private FiveAdListener listener;

    public FiveAdCustomLayout(Context context, String slotId, int width) {
        super(context);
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
}
