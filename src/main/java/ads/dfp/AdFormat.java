/*
 * Classifies an ad object into one of three formats, each holding a fixed label that getLabel
 * returns; the shared companion instance provides the classifier.
 */
package ads.dfp;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AdFormat {
    UNIFIED_NATIVE_AD("UnifiedNativeAd"),
    CUSTOM_TEMPLATE_AD("CustomTemplateAd"),
    BANNER_AD("BannerAd");

    public static final AdTypeCompanion companion = new AdTypeCompanion((DefaultConstructorMarker) null);
    private final String label;

    private AdFormat(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class AdTypeCompanion {
        private AdTypeCompanion() {
        }

        public AdTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * NativeAd is tested before NativeCustomFormatAd; any other object, null included, falls
         * through to BANNER_AD instead of failing.
         */
        public final AdFormat fromAd(Object ad) {
            return ad instanceof NativeAd ? AdFormat.UNIFIED_NATIVE_AD : ad instanceof NativeCustomFormatAd ? AdFormat.CUSTOM_TEMPLATE_AD : AdFormat.BANNER_AD;
        }
    }
}
