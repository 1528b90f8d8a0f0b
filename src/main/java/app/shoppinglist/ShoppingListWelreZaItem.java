/*
 * Shows a horizontal carousel of campaign banners and tracks taps and views. An AppRouter and an
 * AnalyticsTracker are looked up lazily from Koin's root scope, the first time each is used.
 * bindView installs a new CampaignBannerSection adapter: its callback logs a tap and then opens
 * the banner URL, and it logs a view only once impressionSent is true. That flag is set by a
 * scroll listener added when the row attaches and removed when it detaches. On a scroll change,
 * once the row's root is visible on screen, the flag turns true and stays true for the life of the
 * item.
 */
package app.shoppinglist;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBinding;

import java.util.List;

import app.logging.AnalyticsTracker;

import navigation.AppRouter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.shopping.ui.CampaignBannerSection;
import app.shopping.ui.CampaignLogger;
import app.shopping.ui.ItemSpacingDecoration;

import tv.every.delishkitchen.R;

import ui.ViewUtils;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

public final class ShoppingListWelreZaItem extends BindableItem implements org.koin.core.component.KoinComponent {
    /**
     * The banner list is passed unchanged to CampaignBannerSection on every bind.
     */
    private final List banners;
    /**
     * The AppRouter is resolved on the first getActionHandler call, which is the first banner tap,
     * not at construction.
     */
    private final kotlin.Lazy bannerActionHandler;
    /**
     * The AnalyticsTracker is resolved on first use, so an item that is never tapped or viewed
     * never looks it up.
     */
    private final kotlin.Lazy bannerTracker;
    /**
     * The flag starts false and only checkVisibility sets it. Nothing resets it, so after the row
     * is first seen it stays true across rebinds of this instance.
     */
    private boolean impressionSent;
    /**
     * Holds the listener added in the latest attachViewHolder call; detachViewHolder removes this
     * same object.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public ShoppingListWelreZaItem(List banners) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.banners = banners;
        // The lookup is by Kotlin class with no qualifier and no parameters, using Koin's default
        // lazy mode for thread handling.
        this.bannerActionHandler = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return ShoppingListWelreZaItem.this.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null);
            }
        });
        this.bannerTracker = kotlin.LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return ShoppingListWelreZaItem.this.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_receipt_campaign;
    }

    private final AppRouter getActionHandler() {
        return (AppRouter) this.bannerActionHandler.getValue();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.bannerTracker.getValue();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((RecyclerViewBinding) binding, position);
    }

    public void bindView(RecyclerViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        RecyclerView recyclerView = viewBinding.recyclerView;
        Context context = recyclerView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter on each bind ties a recycled view to this item's banners and to callbacks
        // that read this item's flag.
        recyclerView.setAdapter(new CampaignBannerSection(this.banners, new CampaignLogger() {
            @Override
            public void onItemClick(String bannerUrl, String imageUrl, int bannerPosition) {
                Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                // The tap is logged with the URL, image and position the adapter reported, before
                // navigation starts.
                ShoppingListWelreZaItem.this.getTracker().trackTappedShoppingListBanner(bannerUrl, imageUrl, bannerPosition);
                AppRouter actionHandler = ShoppingListWelreZaItem.this.getActionHandler();
                Context context2 = recyclerView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                // third argument is left to its default value (mask 4)
                AppRouter.DefaultImpls.openWithScheme$default(actionHandler, context2, bannerUrl, null, 4, null);
            }

            @Override
            public void onItemViewed(String bannerUrl, String imageUrl, int bannerPosition) {
                Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                // View reports that arrive before the row has been found on screen are dropped.
                // For example, a report for position 2 before the first successful visibility
                // check is lost; the same report afterwards is logged.
                if (ShoppingListWelreZaItem.this.impressionSent) {
                    ShoppingListWelreZaItem.this.getTracker().trackViewedShoppingListBanner(bannerUrl, imageUrl, bannerPosition);
                }
            }
        }));
        // With splitting disabled, one multi-touch gesture goes to a single child, so two banners
        // cannot be pressed at the same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        // The count check adds the spacing decoration only once per RecyclerView. Without it, each
        // rebind of a recycled view would stack another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            Context context2 = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            recyclerView.addItemDecoration(new ItemSpacingDecoration(context2));
        }
    }

    @Override
    protected RecyclerViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerViewBinding bind = RecyclerViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * Runs on each scroll change in the view tree. It returns at once if the flag is already set;
     * otherwise it sets the flag the first time ViewUtils reports the row's root as visible on
     * screen.
     */
    private static final void checkVisibility(ShoppingListWelreZaItem shoppingListWelreZaItem, GroupieViewHolder bindingViewHolder) {
        Intrinsics.checkNotNullParameter(shoppingListWelreZaItem, "this$0");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$viewHolder");
        if (shoppingListWelreZaItem.impressionSent) {
            return;
        }
        View view = bindingViewHolder.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.root");
        if (ViewUtils.isVisibleOnScreen(view)) {
            shoppingListWelreZaItem.impressionSent = true;
        }
    }

    public void attachViewHolder(final GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // BindableItem's own attach handling runs before the listener is registered.
        super.onViewAttachedToWindow(viewHolder);
        // The listener captures this viewHolder, so checkVisibility tests the row that is
        // currently attached.
        this.scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                ShoppingListWelreZaItem.checkVisibility(ShoppingListWelreZaItem.this, viewHolder);
            }
        };
        // A listener on the root's ViewTreeObserver fires for any scroll in the window's view
        // tree, not only for scrolling of this carousel.
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
    }

    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);
        // Removal matches the exact listener object stored at attach, so attach must have run
        // first for this holder.
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        // Groupie's attach callback is routed here; the cast relies on the holder being the
        // viewbinding subclass of GroupieViewHolder.
        attachViewHolder((GroupieViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        detachViewHolder((GroupieViewHolder) viewHolder);
    }
}
