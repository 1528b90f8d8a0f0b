/*
 * Reports the brand page ad's request and impression the first time the ad container is laid out.
 * Both reports go through the activity's single ad object, and each is guarded by its own flag on
 * the activity, so a second run does not report again.
 */
package tv.every.delishkitchen.features.feature_brand_detail;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AdGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FrameLayout adContainer;
    final BrandDetailActivity activity;

    AdGlobalLayoutListener(FrameLayout frameLayout, BrandDetailActivity brandDetailActivity) {
        this.adContainer = frameLayout;
        this.activity = brandDetailActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so unregistering first makes this a one-shot
        // callback.
        this.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!BrandDetailActivity.isAdLoaded(this.activity)) {
            BrandDetailActivity.setAdLoaded(this.activity, true);
            BrandDetailActivity.adRequestOf(this.activity).reportAdRequest();
        }
        if (!BrandDetailActivity.isImpressionSent(this.activity)) {
            BrandDetailActivity.setImpressionSent(this.activity, true);
            BrandDetailActivity.adRequestOf(this.activity).onAdImpression();
        }
    }
}
