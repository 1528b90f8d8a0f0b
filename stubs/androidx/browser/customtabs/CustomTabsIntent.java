// Stand-in for AndroidX Browser's custom tabs (androidx.browser:browser, not served): the page
// opens in whatever activity answers ACTION_VIEW for the URL, with no tab styling.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {
    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Builder {
        private CustomTabColorSchemeParams colorSchemeParams;

        public Builder setDefaultColorSchemeParams(CustomTabColorSchemeParams params) {
            this.colorSchemeParams = params;
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(new Intent(Intent.ACTION_VIEW));
        }
    }
}
