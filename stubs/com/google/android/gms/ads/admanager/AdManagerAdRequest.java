// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads), whose API artifact no registry serves at a version that fits:
// no ad network is reached; every load ends in "no fill" through the listener.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public final class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest(String contentUrl, Bundle customTargeting) {
        super(contentUrl, customTargeting);
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();
        private String contentUrl;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(contentUrl, customTargeting);
        }
    }
}
