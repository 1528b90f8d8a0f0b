// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads), whose API artifact no registry serves at a version that fits:
// no ad network is reached; every load ends in "no fill" through the listener.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
