// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads), whose API artifact no registry serves at a version that fits:
// no ad network is reached; every load ends in "no fill" through the listener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

/** A loaded custom-format ad (never made here: no ad loads). */
public interface NativeCustomFormatAd {

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    String getCustomFormatId();

    void performClick(String assetName);

    void recordImpression();

    VideoController getVideoController();

    MediaView getVideoMediaView();

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
