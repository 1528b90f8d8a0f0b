/*
 * Loads one anchored adaptive banner for an ad unit through the Google Mobile Ads AdLoader and
 * places it in the caller's container. load builds the loader, which reports the request at once,
 * then sends a request targeted from the unit, config, shared assignments list and optional
 * targeting info. Each delivered ad view replaces and destroys a different earlier one and becomes
 * the container's only child. pause, resume and destroy act on that stored view. A failed load
 * hides the container and a successful one shows it.
 */
package ads.dfp;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.ad2.AdRequestTargetingInfo;
import app.ad2.AdRequestTargetingKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

import app.param.AppConfig;

import extension.ViewExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;

public final class DfpBannerAd {
    public static final DfpBannerAdCompanion Companion = new DfpBannerAdCompanion((DefaultConstructorMarker) null);
    /**
     * Shared by every instance and exposed through the companion; its contents go into the
     * targeting of every request.
     */
    public static final List<String> assignments = new ArrayList<>();
    /**
     * View from the most recent delivery; null before the first delivery and after destroy.
     */
    private AdManagerAdView adView;
    private final AppConfig config;
    /**
     * May be null; hashCode then adds nothing for it.
     */
    private final AdRequestTargetingInfo info;
    private final AdUnitInfoDto unit;

    public interface BannerAdListener {
        void onAdClicked(String unitId);

        void onAdRequest(String unitId);

        void onAdImpression(String unitId);

        void onAdLoaded(String unitName);
    }

    public static final class DfpBannerAdCompanion {
        private DfpBannerAdCompanion() {
        }

        public DfpBannerAdCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List getCachedAds() {
            return DfpBannerAd.assignments;
        }
    }

    public DfpBannerAd(AdUnitInfoDto adUnitInfoDto, AppConfig appConfig, AdRequestTargetingInfo adRequestTargetingInfo) {
        Intrinsics.checkNotNullParameter(adUnitInfoDto, "unit");
        Intrinsics.checkNotNullParameter(appConfig, "config");
        this.unit = adUnitInfoDto;
        this.config = appConfig;
        this.info = adRequestTargetingInfo;
    }

    public final AdUnitInfoDto getUnit() {
        return unit;
    }

    /**
     * The previous view is destroyed only when a different one arrives, so a repeated delivery of
     * the same instance is not destroyed while shown; the container is cleared so the banner is
     * its only child.
     */
    private static final void onAdViewCreated(DfpBannerAd dfpAdmanagerBannerAd, ViewGroup viewGroup, AdManagerAdView adManagerAdView) {
        Intrinsics.checkNotNullParameter(dfpAdmanagerBannerAd, "this$0");
        Intrinsics.checkNotNullParameter(viewGroup, "$container");
        Intrinsics.checkNotNullParameter(adManagerAdView, "it");
        AdManagerAdView previousAdView = dfpAdmanagerBannerAd.adView;
        if (previousAdView != null && previousAdView != adManagerAdView) {
            previousAdView.destroy();
        }
        dfpAdmanagerBannerAd.adView = adManagerAdView;
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        viewGroup.addView(dfpAdmanagerBannerAd.adView);
        ViewExtensions.setAdUnitInfo(viewGroup, dfpAdmanagerBannerAd.unit);
    }

    public final void load(Activity activity, ViewGroup viewGroup, BannerAdListener bannerAdListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(bannerAdListener, "listener");
        // The loader is built before the request exists, so onAdRequest fires before the request
        // is sent.
        buildAdLoader(activity, viewGroup, bannerAdListener).loadAd(buildAdRequest());
    }

    private final AdLoader buildAdLoader(Activity activity, ViewGroup viewGroup, BannerAdListener bannerAdListener) {
        bannerAdListener.onAdRequest(this.unit.getId());
        DfpBannerAd dfpAdmanagerBannerAd = this;
        // Videos in delivered ads start muted; the banner size comes from computeAdWidth in dp,
        // and the SDK picks the height for the current orientation.
        AdLoader build = new AdLoader.Builder(activity, this.unit.getId()).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                bannerAdListener.onAdClicked(getUnit().getId());
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                ErrorLogger.INSTANCE.log("[Failed to load Ad] " + loadAdError.getMessage() + " cause: " + loadAdError.getCause() + " code: " + loadAdError.getCode());
                // The whole container is hidden instead of left blank; a later successful load
                // shows it again.
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                bannerAdListener.onAdImpression(getUnit().getId());
            }

            @Override
            public void onAdLoaded() {
                viewGroup.setVisibility(View.VISIBLE);
                // Passes the unit name, while the click, request and impression callbacks pass the
                // unit id.
                bannerAdListener.onAdLoaded(getUnit().getUnitName());
            }

            @Override
            public void onAdOpened() {
            }
        }).forAdManagerAdView(adManagerAdView -> onAdViewCreated(dfpAdmanagerBannerAd, viewGroup, adManagerAdView), AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, computeAdWidth(activity, viewGroup))).build();
        Intrinsics.checkNotNullExpressionValue(build, "private fun getAdLoader(…           .build()\n    }");
        return build;
    }

    /**
     * Returns the container width in dp, falling back to the screen width when the container has
     * no width yet. Example: width 0 on a 1080 px screen at density 3.0 gives 1080 / 3.0 = 360;
     * fractions are truncated.
     */
    private final int computeAdWidth(Activity activity, ViewGroup viewGroup) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = (float) viewGroup.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        return (int) (width / displayMetrics.density);
    }

    private final AdRequest buildAdRequest() {
        // The content URL sent with each request is the configured web view base URL.
        AdRequest build = AdRequestTargetingKt.applyTargeting(new AdManagerAdRequest.Builder(), this.unit, this.config, assignments, this.info).setContentUrl(this.config.getWebviewBaseUrl()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .a\u2026l())\n            .build()");
        return build;
    }

    public final void pause() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            adManagerAdView.pause();
        }
    }

    public final void resume() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            adManagerAdView.resume();
        }
    }

    /**
     * Nulling the field makes later pause and resume calls do nothing, and the next delivery finds
     * no previous view to destroy.
     */
    public final void destroy() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
        }
        this.adView = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DfpBannerAd)) {
            return false;
        }
        DfpBannerAd dfpAdmanagerBannerAd = (DfpBannerAd) obj;
        if (!Intrinsics.areEqual(this.unit, dfpAdmanagerBannerAd.unit) || !Intrinsics.areEqual(this.config, dfpAdmanagerBannerAd.config) || !Intrinsics.areEqual(this.info, dfpAdmanagerBannerAd.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: unit hash 2, config hash 3 and null info give (2 * 31 + 3) * 31 = 2015.
        int hashCode = ((this.unit.hashCode() * 31) + this.config.hashCode()) * 31;
        AdRequestTargetingInfo adRequestTargetingInfo = this.info;
        if (adRequestTargetingInfo == null) {
            return hashCode;
        }
        return hashCode + adRequestTargetingInfo.hashCode();
    }

    @Override
    public String toString() {
        return "DfpBannerAd(unit=" + this.unit + ", config=" + this.config + ", info=" + this.info + ")";
    }
}
