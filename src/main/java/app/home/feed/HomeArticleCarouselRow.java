/*
 * Shows a titled horizontal carousel of article items with a "more" area. bind fills the title,
 * routes clicks on the more area to HomeArticleMoreListener.onMore, and gives the list a new
 * RecommendArticleAdapter built from the items and the per-article listener.
 */
package app.home.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticleCarouselBinding;
import app.home2.HomeFeedItem;
import app.recommend.RecommendArticleItem;
import app.recommend.RecommendArticleAdapter;
import app.widget.SpacingItemDecoration;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.List;

import tv.every.delishkitchen.R;

public final class HomeArticleCarouselRow extends BindableItem<ArticleCarouselBinding> implements HomeFeedItem {

    private final String title;

    private final List items;

    private final HomeArticleMoreListener moreListener;

    private final RecommendArticleItem.ArticleListener articleItemListener;

    public HomeArticleCarouselRow(String title, List list, HomeArticleMoreListener homeArticleMoreListener, RecommendArticleItem.ArticleListener articleItemListener) {
        this.title = title;
        this.items = list;
        this.moreListener = homeArticleMoreListener;
        this.articleItemListener = articleItemListener;
    }

    /**
     * Called from the click listener set in bind. moreListener must not be null at the time of a
     * click, or this throws NullPointerException.
     */
    private static void onMoreClick(HomeArticleCarouselRow row, View view) {
        row.moreListener.onMore();
    }

    @Override
    protected ArticleCarouselBinding initializeViewBinding(View view) {
        ArticleCarouselBinding bind = ArticleCarouselBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_carousel_item;
    }

    @Override
    public void bind(ArticleCarouselBinding articleCarouselBinding, int position) {
        articleCarouselBinding.titleText.setText(this.title);
        articleCarouselBinding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeArticleCarouselRow.onMoreClick(HomeArticleCarouselRow.this, view);
            }
        });
        RecyclerView recyclerView = articleCarouselBinding.recyclerView;
        // A new layout manager and adapter replace any left on the recycled view by an earlier
        // bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecommendArticleAdapter(this.items, this.articleItemListener));
        // Checking the count keeps a rebound view from collecting one more spacing decoration on
        // each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.spacing_8dp));
        }
        recyclerView.setFocusable(false);
        // With splitting off, a multi-touch gesture is not divided among several cards.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    public interface HomeArticleMoreListener {
        void onMore();
    }
}
