// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads), whose API artifact no registry serves at a version that fits:
// mediation adapters are handed no ad here.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public interface CustomEventNative extends CustomEvent {
    void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter,
                         NativeMediationAdRequest mediationAdRequest, Bundle customEventExtras);
}
