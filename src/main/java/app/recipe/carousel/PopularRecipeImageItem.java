/*
 * Binds one popular-recipe image tile in the carousel: its width, the image, and a rank badge.
 * Tiles ranked 1 to 3 show a tinted icon and their number; the others hide both. A tap first
 * records an analytics event with the carousel rank, then calls the shared listener. The tracker
 * is resolved lazily from the Koin root scope, separately for each item.
 */
package app.recipe.carousel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import org.koin.core.Koin;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.component.KoinComponent;

import app.binding.RankingItemBinding;

import com.bumptech.glide.Glide;

import app.logging.AnalyticsTracker;

import org.koin.mp.KoinPlatformTools;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.R;

import util.ScreenUtils;

import com.xwray.groupie.viewbinding.BindableItem;

public final class PopularRecipeImageItem extends BindableItem<RankingItemBinding> implements KoinComponent {
    public static final Companion Companion = new Companion(null);
    private final String imageUrl;
    private final Listener listener;
    /**
     * 1-based display position assigned by the adapter. It decides whether the badge shows.
     */
    private final int position;
    /**
     * Carousel rank, used only for analytics and not for the tile's own badge.
     */
    private final int rank;
    private final Lazy tracker;

    public PopularRecipeImageItem(String imageUrl, int position, int rank, Listener listener) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageUrl = imageUrl;
        this.position = position;
        this.rank = rank;
        this.listener = listener;
        this.tracker = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(),
                () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    private static final void onRootClick(PopularRecipeImageItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        // The event carries the carousel rank, not this tile's position. The listener takes no
        // arguments, so it cannot tell which tile was tapped.
        item.getTracker().trackTappedPopularSearchCarousel(item.rank);
        item.listener.onClick();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_carousel_popular_recipe_list_item;
    }

    @Override
    public void bind(RankingItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Four items fit across the screen between the side margins and item gaps.
        float width = ((ScreenUtils.screenWidth(context) - (context.getResources().getDimension(R.dimen.spacing_16dp) * 2)) - (context.getResources().getDimension(R.dimen.spacing_8dp) * 3)) / 4;
        viewBinding.getRoot().getLayoutParams().width = (int) width;
        // Glide loads the image asynchronously into the tile, using the view's context for its
        // lifecycle.
        Glide.with(context).load(this.imageUrl).into(viewBinding.recipeImageView);
        viewBinding.rankingTextView.setText(String.valueOf(this.position));
        int displayPosition = this.position;
        // Both branches set visibility explicitly, because a recycled tile may come from another
        // position.
        if (displayPosition == 1 || displayPosition == 2 || displayPosition == 3) {
            View rankingIconImageView = viewBinding.rankingIconImageView;
            Intrinsics.checkNotNullExpressionValue(rankingIconImageView, "viewBinding.rankingIconImageView");
            rankingIconImageView.setVisibility(View.VISIBLE);
            View rankingTextView = viewBinding.rankingTextView;
            Intrinsics.checkNotNullExpressionValue(rankingTextView, "viewBinding.rankingTextView");
            rankingTextView.setVisibility(View.VISIBLE);
            viewBinding.rankingTextView.setText(String.valueOf(this.position));
            // Every path into this block holds 1, 2 or 3, so one of the three colours below always
            // replaces this 0.
            int colorRes = 0;
            int badgePosition = this.position;
            if (badgePosition != 1) {
                if (badgePosition != 2) {
                    if (badgePosition == 3) {
                        colorRes = R.color.ranking_copper;
                    }
                } else {
                    colorRes = R.color.ranking_silver;
                }
            } else {
                colorRes = R.color.ranking_gold;
            }
            // SRC_IN replaces the icon's colours with the solid medal colour and keeps its shape.
            viewBinding.rankingIconImageView.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        } else {
            View rankingIconImageView2 = viewBinding.rankingIconImageView;
            Intrinsics.checkNotNullExpressionValue(rankingIconImageView2, "viewBinding.rankingIconImageView");
            rankingIconImageView2.setVisibility(View.GONE);
            View rankingTextView2 = viewBinding.rankingTextView;
            Intrinsics.checkNotNullExpressionValue(rankingTextView2, "viewBinding.rankingTextView");
            rankingTextView2.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a reused root always calls back to the item now
        // bound.
        viewBinding.getRoot().setOnClickListener((view) -> {
            onRootClick(this, view);
        });
    }

    @Override
    protected RankingItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RankingItemBinding bind = RankingItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * Holds no members. It only gives the class a static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
