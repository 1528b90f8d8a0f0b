package app.ad2;

import tv.every.delishkitchen.R;

/**
 * The layouts a loaded native ad is drawn into: the unified template for NativeAd, the custom one
 * for NativeCustomFormatAd, each in its default, alternate and secondary use.
 */
public final class AdLayouts {
    public static final int UNIFIED_DEFAULT = R.layout.layout_ad_unified_native;
    public static final int UNIFIED_ALTERNATE = R.layout.layout_ad_unified_native;
    public static final int UNIFIED_SECONDARY = R.layout.layout_ad_unified_native;
    public static final int CUSTOM_DEFAULT = R.layout.layout_ad_custom_native;
    public static final int CUSTOM_ALTERNATE = R.layout.layout_ad_custom_native;

    private AdLayouts() {
    }
}
