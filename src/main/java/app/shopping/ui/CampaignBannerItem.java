/*
 * Shows one campaign banner image in a Groupie list and reports user activity to a CampaignLogger.
 * bindView loads the image with Glide, resizing it on non-tablet screens, and sets a click handler
 * that reports the link, image URL and bind position. When the view is attached, a scroll-changed
 * listener is registered on its ViewTreeObserver and checks whether the view is on screen. It logs
 * a view event once per item instance, guarded by the logged flag, and detach removes the same
 * listener.
 */
package app.shopping.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.ImageViewBinding2;

import util.ScreenUtils;
import ui.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.BannerDto;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import androidx.viewbinding.ViewBinding;

public final class CampaignBannerItem extends BindableItem<ImageViewBinding2> {
    private final BannerDto banner;
    private final CampaignLogger logEvent;
    /**
     * Set after the first reported view and never reset, so scrolling the banner away and back
     * does not log it again.
     */
    private boolean logged;
    /**
     * Holds the listener added by the latest attach so detach can remove that exact instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public CampaignBannerItem(
            BannerDto banner,
            CampaignLogger logEvent
    ) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        this.banner = banner;
        this.logEvent = logEvent;
    }

    /**
     * The position is the one captured when the view was bound, not looked up again at click time.
     */
    private static void onClick(
            CampaignBannerItem this$0,
            int position,
            View v
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.logEvent.onItemClick(
                this$0.banner.getLink(),
                this$0.banner.getImageUrl(),
                position
        );
    }

    private static void onScrollChanged(
            CampaignBannerItem this$0,
            GroupieViewHolder<ImageViewBinding2> viewHolder
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");

        // Once logged is true, further scroll events do nothing.
        if (!this$0.logged) {
            View view = viewHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.root");
            if (ViewUtils.isVisibleOnScreen(view)) {
                this$0.logEvent.onItemViewed(
                        this$0.banner.getLink(),
                        this$0.banner.getImageUrl(),
                        viewHolder.getAdapterPosition()
                );
                this$0.logged = true;
            }
        }
    }

    @Override
    public void bind(
            ImageViewBinding2 viewBinding,
            int position
    ) {
        bindView(viewBinding, position);
    }

    public void bindView(
            ImageViewBinding2 viewBinding,
            int position
    ) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        View itemView = viewBinding.getRoot();
        Context context = itemView.getContext();

        // The request is built first and only sized afterwards, because the size depends on the
        // device type.
        RequestBuilder glide = Glide.with(context)
                .load(banner.getImageUrl());

        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Tablets load at the image's natural size. On other devices, the width is 90% of the
        // screen width minus two 16dp spacings. For example, a 1080px-wide screen with a 48px
        // spacing gives (1080 − 96) × 0.9 = 885.6, truncated to 885.
        if (!ScreenUtils.isTablet(context)) {
            float width = ScreenUtils.screenWidth(context);
            float padding = context.getResources()
                    .getDimension(R.dimen.spacing_16dp) * 2;
            float imageWidth = ((width - padding) * 90) / 100;
            // Glide's single-argument override applies this value as both the target width and
            // height.
            glide.override((int) imageWidth);
        }

        glide.into(viewBinding.imageView);

        // A new listener replaces the old one on each bind, so the reported position follows the
        // latest bind.
        viewBinding.imageView.setOnClickListener(view ->
                onClick(this, position, view)
        );
    }

    @Override
    protected ImageViewBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageViewBinding2 binding = ImageViewBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    public void onViewAttached(GroupieViewHolder<ImageViewBinding2> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The Groupie base handling runs before the scroll listener is installed.
        super.onViewAttachedToWindow(viewHolder);

        // A new listener is created on every attach and overwrites the field, so detach removes
        // only the most recent one.
        scrollListener = () ->
                onScrollChanged(this, viewHolder);

        viewHolder.getRoot()
                .getViewTreeObserver()
                .addOnScrollChangedListener(scrollListener);
    }

    public void onViewDetached(GroupieViewHolder<ImageViewBinding2> viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);

        // Without this removal, the observer would keep calling back into an item whose view is no
        // longer attached.
        viewHolder.getRoot()
                .getViewTreeObserver()
                .removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_receipt_campaign_item;
    }

    /**
     * Groupie's attach and detach callbacks are routed to onViewAttached and onViewDetached, which
     * do the listener bookkeeping.
     */
    @Override
    public void onViewAttachedToWindow(GroupieViewHolder<ImageViewBinding2> holder) {
        onViewAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder<ImageViewBinding2> holder) {
        onViewDetached(holder);
    }

    /**
     * Companion holds no members and only provides the static Companion instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
    public static final Companion Companion = new Companion(null);
}
