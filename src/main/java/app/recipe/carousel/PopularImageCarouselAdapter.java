/*
 * Builds a horizontal carousel of popular-recipe images and sends one analytics view event once
 * the carousel is actually on screen. The constructor creates one item per image URL with a
 * 1-based display position, and every item shares the same rank and listener. Each attached holder
 * gets its own scroll listener, kept in a map so that detach can remove that same instance. The
 * tracker is resolved lazily from the Koin root scope.
 */
package app.recipe.carousel;

import android.view.View;
import android.view.ViewTreeObserver;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.component.KoinComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.AnalyticsTracker;

import org.koin.mp.KoinPlatformTools;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import ui.ViewUtils;

public final class PopularImageCarouselAdapter extends GroupAdapter implements KoinComponent {
    private final int rank;
    /**
     * Adapter-wide flag, so the view event fires once for the whole carousel, not once per item.
     */
    private boolean attached;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final Map<GroupieViewHolder, ViewTreeObserver.OnScrollChangedListener> scrollListeners = new HashMap<>();
    /**
     * Resolved only on first use, from the Koin root scope.
     */
    private final Lazy tracker = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
            () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));

    public PopularImageCarouselAdapter(List<String> popularRecipeImages, int rank, Listener listener) {
        Intrinsics.checkNotNullParameter(popularRecipeImages, "popularRecipeImages");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.rank = rank;
        int index = 0;
        for (String image : popularRecipeImages) {
            // Positions are 1-based: three images become items 1, 2 and 3. These numbers drive the
            // medal badges in each item.
            int rankPosition = index + 1;
            add(new PopularRecipeImageItem(image, rankPosition, this.rank, listener));
            index = rankPosition;
        }
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    // Reports the carousel as viewed once, the first time the item is visible on screen.
    private static final void trackIfShown(PopularImageCarouselAdapter adapter, GroupieViewHolder holder) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (!adapter.attached) {
            View root = holder.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "holder.root");
            // Checked only when a scroll change is dispatched, not at attach time. A carousel that
            // never scrolls after attach is never reported.
            if (ViewUtils.isVisibleOnScreen(root)) {
                adapter.getTracker().trackViewedPopularSearchCarousel(adapter.rank);
                adapter.attached = true;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(final GroupieViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                PopularImageCarouselAdapter.trackIfShown(PopularImageCarouselAdapter.this, holder);
            }
        };
        // Stored per holder, because the single scrollListener field is overwritten by the next
        // attach.
        this.scrollListeners.put(holder, this.scrollListener);
        holder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // This removes the listener instance stored for this holder when it was attached.
        holder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListeners.remove(holder));
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public Koin getKoin() {
        // Uses the default KoinComponent lookup of the Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
