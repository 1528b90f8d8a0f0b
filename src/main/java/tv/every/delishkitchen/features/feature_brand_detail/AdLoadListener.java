/*
 * Receives the brand page ad's load result and shows or collapses the ad container to match. On
 * success, the container's children are replaced by the delivered ad view, which is then bound to
 * the ad unit of the activity's shared ad object. On failure, the container is shrunk to zero
 * height and hidden.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.view.View;
import android.widget.FrameLayout;

import ads.dfp.DfpAd;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import ui.ViewUtils;

public final class AdLoadListener implements DfpAd.DfpAdListener {
    final FrameLayout adContainer;
    final BrandDetailActivity activity;

    AdLoadListener(FrameLayout frameLayout, BrandDetailActivity brandDetailActivity) {
        this.adContainer = frameLayout;
        this.activity = brandDetailActivity;
    }

    @Override
    public void onLoadFailed(LoadAdError loadAdError) {
        // Zero height and GONE together keep the failed slot from reserving any space in the
        // header.
        this.adContainer.getLayoutParams().height = 0;
        FrameLayout frameLayout = this.adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "onAdFailedToLoad");
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(View view) {
        Intrinsics.checkNotNullParameter(view, "adView");
        FrameLayout frameLayout = this.adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "onAdLoaded");
        frameLayout.setVisibility(View.VISIBLE);
        // Any earlier ad view is removed first, so the container holds exactly one ad view after a
        // reload.
        this.adContainer.removeAllViews();
        this.adContainer.addView(view);
        FrameLayout frameLayout2 = this.adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "onAdLoaded");
        ViewUtils.bindAd(frameLayout2, BrandDetailActivity.adRequestOf(this.activity).getUnit());
    }
}
