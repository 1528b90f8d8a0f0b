/*
 * Shows one DfpAd in a Groupie list row and keeps the row in step with the ad's load state, its
 * remove-ad buttons and impression tracking. Binding replays the stored height and visibility onto
 * the root view and registers a listener on the ad. That listener writes into a binding only while
 * it is still the one held in boundBinding, which recycling clears. Attaching adds a scroll
 * listener that reports the ad request once and the impression once; detaching removes it and, for
 * refreshable ads, resets both flags and reloads. Payment state and an A/B setting, each fetched
 * lazily through Koin, decide which remove button shows.
 */
package ads.dfp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import adbinding.ItemDfpAdBinding;

import tv.every.delishkitchen.R;

import com.google.android.gms.ads.LoadAdError;

import extension.ViewExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.history2.CommonPrefs;
import app.history2.SettingsStore;

import tv.every.delishkitchen.core.model.login.PaymentStateDto;

public final class DfpAdGroupieItem extends com.xwray.groupie.viewbinding.BindableItem implements KoinComponent {
    private final DfpAd ad;
    /**
     * Resolved from Koin's root scope on first use; supplies the remove-button redesign variant
     * that updateRemoveButtons branches on.
     */
    private final Lazy abTestRepository;
    /**
     * Set by the first scroll callback after attach, once the ad request is reported; cleared only
     * when a refreshable ad reloads on detach.
     */
    private boolean adLoadNotified;
    /**
     * Set once any part of the ad container has been seen visible; reset together with
     * adLoadNotified on a refreshable reload.
     */
    private boolean impressionSent;
    private final Lazy paymentRepository;
    /**
     * Replayed on every bind, so a row whose ad failed stays collapsed when it is rebound; the
     * default 0 equals View.VISIBLE.
     */
    private int visibility;
    private int height;
    /**
     * Kept so onDetached can remove the same instance that onAttached added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Invoked by whichever remove-ad button is shown; when null, every remove button stays hidden.
     */
    private final Function0 listener;
    /**
     * Binding last passed to bindAdView; ad callbacks compare against it so a recycled or rebound
     * view is never touched by a stale listener.
     */
    private ItemDfpAdBinding boundBinding;

    public DfpAdGroupieItem(DfpAd ad, Function0 listener) {
        // The Groupie item id is the ad's hash code, so items wrapping equal ads share an id.
        super(ad.hashCode());
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.ad = ad;
        this.listener = listener;
        org.koin.mp.KoinPlatformTools koinTools = org.koin.mp.KoinPlatformTools.INSTANCE;
        this.paymentRepository = LazyKt.lazy(koinTools.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
        this.abTestRepository = LazyKt.lazy(koinTools.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public DfpAdGroupieItem(DfpAd dfpAd, Function0 listener, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask means the listener argument was left out; null is passed, which hides
        // every remove button.
        this(dfpAd, (mask & 2) != 0 ? null : listener);
    }

    public final DfpAd getAd() {
        return ad;
    }

    private final CommonPrefs getPaymentRepository() {
        return (CommonPrefs) paymentRepository.getValue();
    }

    private final SettingsStore getAbTestRepository() {
        return (SettingsStore) abTestRepository.getValue();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        // The cast relies on the binding having come from initializeViewBinding.
        bindAdView((ItemDfpAdBinding) binding, position);
    }

    public void bindAdView(ItemDfpAdBinding binding, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Restores the last known size and visibility first, so a row whose ad already failed
        // shows as zero height and GONE straight away.
        binding.getRoot().getLayoutParams().height = height;
        binding.getRoot().setVisibility(visibility);
        boundBinding = binding;
        ad.setAdListener(new DfpAd.DfpAdListener() {
            @Override
            public void onLoadFailed(LoadAdError loadAdError) {
                // State is stored before the binding check, so a later rebind also shows the row
                // collapsed even if this binding is stale.
                DfpAdGroupieItem.this.height = 0;
                DfpAdGroupieItem.this.visibility = View.GONE;
                // A different or cleared boundBinding means this view now belongs to another item
                // or was recycled, so it must not be resized.
                if (boundBinding != binding) {
                    return;
                }
                binding.getRoot().getLayoutParams().height = DfpAdGroupieItem.this.height;
                binding.getRoot().setVisibility(DfpAdGroupieItem.this.visibility);
            }

            @Override
            public void onAdLoaded(View view) {
                Intrinsics.checkNotNullParameter(view, "adView");
                if (boundBinding != binding) {
                    return;
                }
                updateRemoveButtons(binding);
                ViewGroup viewGroup = binding.adContainer;
                // Skips re-adding when this ad view is already the container's child, as on a
                // rebind after load; otherwise the view is first detached from any old parent,
                // because a view with a parent cannot be added elsewhere.
                if (viewGroup.indexOfChild(view) < 0) {
                    viewGroup.removeAllViews();
                    ViewExtensions.removeFromParent(view);
                    viewGroup.addView(view);
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "onAdLoaded$lambda$0");
                    ViewExtensions.setAdUnitInfo(viewGroup, ad.getUnit());
                }
                // The loading placeholder is hidden whether or not the ad view had to be added.
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    private final boolean isUnitNameMatch(Context context) {
        // True when the ad's unit name equals the string resource for units with a bottom remove
        // button; consulted only when the A/B value is neither "test1" nor "test2".
        return Intrinsics.areEqual(ad.getUnit().getUnitName(), context.getResources().getString(R.string.ad_unit_with_bottom_remove_button));
    }

    /**
     * Shows at most one of the four remove-ad buttons and hides the other three, choosing by A/B
     * value first and unit name second. The chosen button is also hidden when listener is null or
     * the user is pre-install. Example: value "test2", listener set, isPreInstall false leaves
     * only removeAdBottomButtonTest2 visible.
     */
    private final void updateRemoveButtons(ItemDfpAdBinding binding) {
        PaymentStateDto paymentStateDto = getPaymentRepository().getPaymentState();
        // A null payment state gives null here, and areEqual against TRUE then counts it as not
        // pre-install.
        Boolean isPreInstall = paymentStateDto != null ? paymentStateDto.isPreInstall() : null;
        if (Intrinsics.areEqual(getAbTestRepository().getPremiumAdBlockButtonRedesign(), "test1")) {
            int buttonVisibility = View.VISIBLE;
            binding.removeAdButton.setVisibility(View.GONE);
            binding.removeAdBottomButton.setVisibility(View.GONE);
            View test1Button = binding.removeAdBottomButtonTest1;
            Intrinsics.checkNotNullExpressionValue(test1Button, "binding.removeAdBottomButtonTest1");
            if (listener == null || Intrinsics.areEqual(isPreInstall, Boolean.TRUE)) {
                buttonVisibility = View.GONE;
            }
            test1Button.setVisibility(buttonVisibility);
            binding.removeAdBottomButtonTest2.setVisibility(View.GONE);
            // The click handler is attached even while the button is hidden; it does nothing
            // without a listener.
            binding.removeAdBottomButtonTest1.setOnClickListener(clickedView -> onRemoveAdTest1Click(this, clickedView));
        } else if (Intrinsics.areEqual(getAbTestRepository().getPremiumAdBlockButtonRedesign(), "test2")) {
            binding.removeAdButton.setVisibility(View.GONE);
            binding.removeAdBottomButton.setVisibility(View.GONE);
            binding.removeAdBottomButtonTest1.setVisibility(View.GONE);
            View test2Button = binding.removeAdBottomButtonTest2;
            Intrinsics.checkNotNullExpressionValue(test2Button, "binding.removeAdBottomButtonTest2");
            test2Button.setVisibility(listener == null || Intrinsics.areEqual(isPreInstall, Boolean.TRUE) ? View.GONE : View.VISIBLE);
            binding.removeAdBottomButtonTest2.setOnClickListener(clickedView -> onRemoveAdTest2Click(this, clickedView));
        } else {
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            if (isUnitNameMatch(context)) {
                binding.removeAdButton.setVisibility(View.GONE);
                View bottomButton = binding.removeAdBottomButton;
                Intrinsics.checkNotNullExpressionValue(bottomButton, "binding.removeAdBottomButton");
                int buttonVisibility = View.VISIBLE;
                if (listener == null || Intrinsics.areEqual(isPreInstall, Boolean.TRUE)) {
                    buttonVisibility = View.GONE;
                }
                bottomButton.setVisibility(buttonVisibility);
                binding.removeAdBottomButtonTest1.setVisibility(View.GONE);
                binding.removeAdBottomButtonTest2.setVisibility(View.GONE);
                binding.removeAdBottomButton.setOnClickListener(clickedView -> onRemoveAdBottomClick(this, clickedView));
                // Returning here keeps the default top-button path below from overriding the
                // bottom-button setup.
                return;
            }
            View removeButton = binding.removeAdButton;
            Intrinsics.checkNotNullExpressionValue(removeButton, "binding.removeAdButton");
            removeButton.setVisibility(listener == null || Intrinsics.areEqual(isPreInstall, Boolean.TRUE) ? View.GONE : View.VISIBLE);
            binding.removeAdBottomButton.setVisibility(View.GONE);
            binding.removeAdBottomButtonTest1.setVisibility(View.GONE);
            binding.removeAdBottomButtonTest2.setVisibility(View.GONE);
            binding.removeAdButton.setOnClickListener(clickedView -> onRemoveAdClick(this, clickedView));
        }
    }

    /**
     * Like the other three remove handlers, forwards the click to the listener only when one was
     * given.
     */
    private static final void onRemoveAdTest1Click(DfpAdGroupieItem dfpAdGroupieItem, View view) {
        Intrinsics.checkNotNullParameter(dfpAdGroupieItem, "this$0");
        Function0 listener = dfpAdGroupieItem.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    private static final void onRemoveAdTest2Click(DfpAdGroupieItem dfpAdGroupieItem, View view) {
        Intrinsics.checkNotNullParameter(dfpAdGroupieItem, "this$0");
        Function0 listener = dfpAdGroupieItem.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    private static final void onRemoveAdBottomClick(DfpAdGroupieItem dfpAdGroupieItem, View view) {
        Intrinsics.checkNotNullParameter(dfpAdGroupieItem, "this$0");
        Function0 listener = dfpAdGroupieItem.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    private static final void onRemoveAdClick(DfpAdGroupieItem dfpAdGroupieItem, View view) {
        Intrinsics.checkNotNullParameter(dfpAdGroupieItem, "this$0");
        Function0 listener = dfpAdGroupieItem.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    protected ItemDfpAdBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemDfpAdBinding binding = ItemDfpAdBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    /**
     * Runs on every attach; the added listener fires on scroll changes anywhere in the row's view
     * tree and re-runs checkImpression each time.
     */
    public void onAttached(com.xwray.groupie.viewbinding.GroupieViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        // Calls the base attach handler directly, because this class's onViewAttachedToWindow
        // override leads back into onAttached.
        super.onViewAttachedToWindow(bindingViewHolder);
        this.scrollListener = () -> checkImpression(this, bindingViewHolder);
        bindingViewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    /**
     * Reports the ad request on the first scroll callback and the impression on the first callback
     * where the container is partly visible; each flag then blocks repeats. Example: 0% visible at
     * the first scroll reports only the request; a later scroll at 30% sends the impression.
     */
    private static final void checkImpression(DfpAdGroupieItem dfpAdGroupieItem, com.xwray.groupie.viewbinding.GroupieViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(dfpAdGroupieItem, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$viewHolder");
        if (!dfpAdGroupieItem.adLoadNotified) {
            dfpAdGroupieItem.ad.reportAdRequest();
            dfpAdGroupieItem.adLoadNotified = true;
        }
        if (!dfpAdGroupieItem.impressionSent) {
            FrameLayout frameLayout = ((ItemDfpAdBinding) bindingViewHolder.binding).adContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "viewHolder.binding.adContainer");
            if (ViewExtensions.getVisiblePercent(frameLayout) > 0) {
                dfpAdGroupieItem.ad.onAdImpression();
                dfpAdGroupieItem.impressionSent = true;
            }
        }
    }

    public void onDetached(com.xwray.groupie.viewbinding.GroupieViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        // Removes the exact listener instance added in onAttached, so repeated attach and detach
        // cycles do not stack listeners.
        bindingViewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        // Only refreshable ads clear the flags and load again, so the next attach counts a fresh
        // request and impression; other ads keep their flags and never report twice.
        if (ad.getRefreshable()) {
            adLoadNotified = false;
            impressionSent = false;
            ad.load();
        }
        super.onViewDetachedFromWindow(bindingViewHolder);
    }

    /**
     * Resets a reused view to its loading state, hides every remove-ad button and drops the old
     * ad view.
     */
    public void onRecycled(com.xwray.groupie.viewbinding.GroupieViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "viewHolder");
        // Calls the base unbind directly, because this class's unbind override leads back here.
        super.unbind(bindingViewHolder);
        // From now on the listener registered in bindAdView ignores this view.
        boundBinding = null;
        ((ItemDfpAdBinding) bindingViewHolder.binding).removeAdButton.setVisibility(View.GONE);
        ((ItemDfpAdBinding) bindingViewHolder.binding).removeAdBottomButton.setVisibility(View.GONE);
        ((ItemDfpAdBinding) bindingViewHolder.binding).removeAdBottomButtonTest1.setVisibility(View.GONE);
        ((ItemDfpAdBinding) bindingViewHolder.binding).removeAdBottomButtonTest2.setVisibility(View.GONE);
        ((ItemDfpAdBinding) bindingViewHolder.binding).loadingView.setVisibility(View.VISIBLE);
        ((ItemDfpAdBinding) bindingViewHolder.binding).adContainer.removeAllViews();
    }

    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        // Groupie passes the base holder type; the cast relies on the holder having been built for
        // this viewbinding item.
        onAttached((com.xwray.groupie.viewbinding.GroupieViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        onDetached((com.xwray.groupie.viewbinding.GroupieViewHolder) viewHolder);
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        onRecycled((com.xwray.groupie.viewbinding.GroupieViewHolder) viewHolder);
    }

    @Override
    public int getLayout() {
        return R.layout.item_dfp_ad;
    }

    /**
     * Equality uses only ad and listener, the same fields as hashCode and toString.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DfpAdGroupieItem)) {
            return false;
        }
        DfpAdGroupieItem dfpAdGroupieItem = (DfpAdGroupieItem) obj;
        if (!Intrinsics.areEqual(ad, dfpAdGroupieItem.ad) || !Intrinsics.areEqual(listener, dfpAdGroupieItem.listener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: ad hash 5 and listener null give 5 * 31 + 0 = 155.
        return (ad.hashCode() * 31) + (listener == null ? 0 : listener.hashCode());
    }

    @Override
    public String toString() {
        return "DfpAdGroupieItem(ad=" + ad + ", listener=" + listener + ")";
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
