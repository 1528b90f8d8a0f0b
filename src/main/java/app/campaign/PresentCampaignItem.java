/*
 * A list row for one present campaign banner, placed into the fragment's GroupAdapter. bindView
 * loads the banner image with a placeholder, sets the visibility of a second image when a settings
 * pattern is non-empty, and wires a click that calls the listener and then logs a tap. While the
 * row is attached to the window, a scroll-change listener checks on each scroll whether the row is
 * on screen and logs at most one impression for this item instance. The attach and detach
 * overrides add and remove that listener, so they must stay paired.
 */
package app.campaign;

import android.view.View;
import android.view.ViewTreeObserver;

import app.logging.AnalyticsTracker;

import app.core.DateUtils;

import com.bumptech.glide.Glide;

import app.databinding.carousel.ImagePairBinding;

import app.history2.SettingsStore;

import tv.every.delishkitchen.core.model.presentcampaignbanners.PresentCampaignBanner;

import ui.ViewUtils;

public final class PresentCampaignItem extends com.xwray.groupie.viewbinding.BindableItem implements org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion(null);
    private final PresentCampaignBanner banner;
    private final kotlin.jvm.functions.Function1 listener;
    private final kotlin.Lazy tracker$delegate;
    private final kotlin.Lazy repository$delegate;
    /**
     * Stored so that detach removes the very instance attach added; a new lambda would not match
     * it.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Set after the first impression is logged and never reset, so each item logs at most one
     * impression; a new item built by a later list update starts at false.
     */
    private boolean impressionSent;

    public PresentCampaignItem(PresentCampaignBanner banner, kotlin.jvm.functions.Function1 listener) {
        // The banner id becomes the item id the adapter uses to match rows across updates.
        super(banner.getId());
        this.banner = banner;
        this.listener = listener;
        org.koin.mp.KoinPlatformTools platformTools = org.koin.mp.KoinPlatformTools.INSTANCE;
        // Both dependencies are resolved lazily from the Koin root scope
        this.tracker$delegate = kotlin.LazyKt.lazy(platformTools.defaultLazyMode(),
                () -> this.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
        this.repository$delegate = kotlin.LazyKt.lazy(platformTools.defaultLazyMode(),
                () -> this.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }

    /**
     * Calls the listener first, which leads to navigation, then logs the tap with the position
     * captured when bindView ran.
     */
    private static final void onBannerClicked(PresentCampaignItem this$0, int $position, View it) {
        this$0.listener.invoke(this$0.banner);
        this$0.getTracker().trackTappedPresentBanner(this$0.banner.getId(), this$0.banner.getLinkUrl(), this$0.banner.getImageUrl(), $position);
    }

    private final SettingsStore getRepository() {
        return (SettingsStore) this.repository$delegate.getValue();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker$delegate.getValue();
    }

    /**
     * Runs on each scroll change while the row is attached and returns at once after the first
     * impression; unlike a tap, it logs getBindingAdapterPosition, read at the moment of the
     * check.
     */
    private static final void trackImpressionIfVisible(PresentCampaignItem this$0, com.xwray.groupie.viewbinding.GroupieViewHolder $viewHolder) {
        if (!this$0.impressionSent) {
            View root = $viewHolder.getRoot();
            if (ViewUtils.isVisibleOnScreen(root)) {
                this$0.getTracker().trackViewedPresentBanner(this$0.banner.getId(), this$0.banner.getLinkUrl(), this$0.banner.getImageUrl(), $viewHolder.getBindingAdapterPosition());
                this$0.impressionSent = true;
            }
        }

    }

    public void bindView(ImagePairBinding viewBinding, int position) {
        // The placeholder shows until the image loads, and centerCrop fills the left image view.
        Glide.with(viewBinding.getRoot().getContext()).load(this.banner.getImageUrl()).centerCrop().placeholder(DrawableRes.drawableResId).into(viewBinding.imageLeft);
        int visibility;
        // The pattern works only as a switch: any non-empty value turns on the 3-day check, and
        // its content is not read here. When it is empty, imageRight's visibility is left
        // untouched, so a reused view keeps what an earlier bind set.
        if ((this.getRepository().getPresentListNewIconPattern().length() > 0 ? 1 : 0) != 0) {
            View newIconView = viewBinding.imageRight;
            if (!DateUtils.INSTANCE.isWithinDays(this.banner.getStartsAt(), 3)) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            newIconView.setVisibility(visibility);
        }

        // A new click listener replaces the old one on each bind, so a reused view reports this
        // item's banner and position.
        viewBinding.getRoot().setOnClickListener(view -> onBannerClicked(this, position, view));
    }

    @Override
    protected ImagePairBinding initializeViewBinding(View view) {
        ImagePairBinding binding = ImagePairBinding.bind(view);
        return binding;
    }

    public void attachScrollListener(com.xwray.groupie.viewbinding.GroupieViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Each attach makes a new listener and overwrites the field; detach must run before the
        // next attach, or the earlier listener stays registered.
        this.scrollListener = () -> trackImpressionIfVisible(this, viewHolder);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    public void detachScrollListener(com.xwray.groupie.viewbinding.GroupieViewHolder viewHolder) {
        // Removed before super so that no scroll callback runs for this row after it leaves the
        // window.
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getLayout() {
        return LayoutRes.itemLayoutId;
    }

    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        // The holder must be a com.xwray.groupie.viewbinding.GroupieViewHolder; any other type throws ClassCastException here and in x.
        this.attachScrollListener((com.xwray.groupie.viewbinding.GroupieViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        this.detachScrollListener((com.xwray.groupie.viewbinding.GroupieViewHolder) viewHolder);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast relies on the binding made by initializeViewBinding.
        this.bindView((ImagePairBinding) viewBinding, position);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
