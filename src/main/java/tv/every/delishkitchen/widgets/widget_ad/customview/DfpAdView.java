/*
 * Hosts one banner ad inside a container and manages its size, visibility, remove-ad buttons and
 * lifecycle calls. bind stores the ad and the preferences and attaches a load listener. A failed
 * load collapses the view to zero height and GONE. A successful load places the ad view in the
 * container, hides the placeholder and decides which remove button appears. onResume passes resume
 * to the ad once and records one impression once the container is visibly on screen; onRefresh
 * clears both flags for refreshable ads so the next onResume repeats them.
 */
package tv.every.delishkitchen.widgets.widget_ad.customview;

import adres.AdStrings;

import ads.DfpAd;

import adbinding.DfpAdViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;

import util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.ad.AdUnitInfoDto;
import tv.every.delishkitchen.core.model.login.PaymentStateDto;

import preference.CommonPreference;

public final class DfpAdView extends FrameLayout {

    private DfpAdViewBinding layoutBinding;
    private Function0 removeButtonListener;
    /**
     * Starts as WRAP_CONTENT (-2) and becomes 0 after a failed load.
     */
    private int adHeight;
    /**
     * The default 0 is VISIBLE; it becomes 8 (GONE) after a failed load.
     */
    private int adVisibility;
    private DfpAd ad;
    private CommonPreference commonPreference;
    /**
     * Set by onResume and cleared only by onRefresh, so ad.onResume is not repeated between
     * refreshes.
     */
    private boolean resumeCalled;
    /**
     * Limits onAdImpression to one call per load cycle until onRefresh clears it.
     */
    private boolean impressionSent;

    public DfpAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DfpAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DfpAdViewBinding binding = DfpAdViewBinding.inflate(LayoutInflater.from(context), this, true);
        layoutBinding = binding;
        // The initial height and visibility let the view size itself to the ad while it loads.
        adHeight = -2;
        layoutBinding.getRoot().getLayoutParams().height = adHeight;
        layoutBinding.getRoot().setVisibility(adVisibility);
    }

    public DfpAdView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // True when the bound ad belongs to the unit that shows the bottom remove button.
    private final boolean isTargetUnit(Context context) {
        AdUnitInfoDto adUnitInfo;
        DfpAd currentAd = ad;
        // A missing ad or unit info gives null here, which never matches the resource string, so
        // such ads use the top remove button.
        return Intrinsics.areEqual((currentAd == null || (adUnitInfo = currentAd.getAdUnitInfo()) == null) ? null : adUnitInfo.getUnitName(), context.getResources().getString(AdStrings.removeAdBottomUnitName));
    }

    private final void setAdListener() {
        DfpAd currentAd = ad;
        // With no ad bound, no listener is attached and load results are never applied.
        if (currentAd != null) {
            currentAd.setListener(new DfpAd.Listener() {

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Height 0 together with GONE makes the failed ad take no space in its parent.
                    adHeight = 0;
                    adVisibility = 8;
                    layoutBinding.getRoot().getLayoutParams().height = adHeight;
                    layoutBinding.getRoot().setVisibility(adVisibility);
                }

                @Override
                public void onAdLoaded(View adView) {
                    updateRemoveButtons();
                    ViewGroup container = layoutBinding.adContainer;
                    // The container is rebuilt only when this ad view is not already a child;
                    // removeFromParent detaches it from any earlier parent first, because a view
                    // can have only one parent.
                    if (container.indexOfChild(adView) < 0) {
                        container.removeAllViews();
                        ViewUtils.removeFromParent(adView);
                        container.addView(adView);
                        DfpAd loadedAd = ad;
                        if (loadedAd != null) {
                            AdUnitInfoDto adUnitInfo = loadedAd.getAdUnitInfo();
                            if (adUnitInfo != null) {
                                ViewUtils.applyAdUnitInfo(container, adUnitInfo);
                            }
                        }
                    }
                    // The placeholder is hidden on every successful load, including when the ad
                    // view was already in place.
                    layoutBinding.placeholder.setVisibility(8);
                }
            });
        }
    }

    private final void updateRemoveButtons() {
        PaymentStateDto paymentState;
        Boolean isPreInstall;
        CommonPreference preference = commonPreference;
        // isPreInstall stays null when there is no preference or payment state, and null counts as
        // not pre-install.
        if (preference == null || (paymentState = preference.getPaymentState()) == null) {
            isPreInstall = null;
        } else {
            isPreInstall = paymentState.isPreInstall();
        }
        Context context = layoutBinding.getRoot().getContext();
        // The target unit shows only the bottom button and other units only the top one; with a
        // listener set, null isPreInstall gives 0 (visible), while TRUE gives 8 (GONE).
        if (isTargetUnit(context)) {
            View view = layoutBinding.removeAdButton;
            view.setVisibility(8);
            View view2 = layoutBinding.removeAdBottomButton;
            view2.setVisibility((this.removeButtonListener != null && !Intrinsics.areEqual(isPreInstall, Boolean.TRUE)) ? 0 : 8);
            layoutBinding.removeAdBottomButton.setOnClickListener(button -> onBottomButtonClick(this, button));
        } else {
            View view3 = layoutBinding.removeAdButton;
            view3.setVisibility((this.removeButtonListener != null && !Intrinsics.areEqual(isPreInstall, Boolean.TRUE)) ? 0 : 8);
            layoutBinding.removeAdBottomButton.setVisibility(8);
            layoutBinding.removeAdButton.setOnClickListener(button -> onRemoveClick(this, button));
        }
    }

    private static final void onBottomButtonClick(DfpAdView dfpAdView, View view) {
        Function0 listener = dfpAdView.removeButtonListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    private static final void onRemoveClick(DfpAdView dfpAdView, View view) {
        Function0 listener = dfpAdView.removeButtonListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final void bind(DfpAd ad, CommonPreference commonPreference) {
        this.ad = ad;
        this.commonPreference = commonPreference;
        setAdListener();
    }

    public final void onResume() {
        DfpAd currentAd;
        // The ad is resumed only on the first onResume after bind or after a refresh.
        if (!resumeCalled && (currentAd = ad) != null) {
            currentAd.onResume();
        }
        resumeCalled = true;
        if (!impressionSent) {
            FrameLayout frameLayout = layoutBinding.adContainer;
            // The impression is counted only when the container has visible height; otherwise a
            // later onResume checks again.
            if (ViewUtils.getVisibleHeight(frameLayout) > 0) {
                DfpAd shownAd = ad;
                if (shownAd != null) {
                    shownAd.onAdImpression();
                }
                impressionSent = true;
            }
        }
    }

    public final void onRefresh() {
        DfpAd currentAd = ad;
        // Non-refreshable ads keep both flags set, so later onResume calls neither resume the ad
        // nor count another impression.
        if (currentAd != null && currentAd.isRefreshable()) {
            resumeCalled = false;
            impressionSent = false;
            DfpAd refreshedAd = ad;
            if (refreshedAd != null) {
                refreshedAd.refresh();
            }
        }
    }

    public final void setOnClickRemoveButtonListener(Function0 listener) {
        // Remove button visibility reads this in updateRemoveButtons, which runs only when an ad
        // loads, so it should be set before loading.
        removeButtonListener = listener;
    }
}
