/*
 * Groupie row holding a horizontal, nested list of recommended articles. initializeViewBinding
 * wraps the row view in an ItemImageBinding, and each bind sets up the inner RecyclerView with a
 * new RecommendArticleAdapter over the stored articles and listener.
 */
package app.search3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.widget.SpacingItemDecoration;
import app.recommend.RecommendArticleAdapter;
import app.recommend.RecommendArticleItem;
import app.ui.binding3.ItemImageBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ArticleListBinder extends BindableItem {
    /**
     * Kept by reference and shared with every adapter this item creates.
     */
    private final List articles;
    private final RecommendArticleItem.ArticleListener listener;

    public ArticleListBinder(List list, RecommendArticleItem.ArticleListener articleListener) {
        Intrinsics.checkNotNullParameter(list, "articles");
        Intrinsics.checkNotNullParameter(articleListener, "listener");
        this.articles = list;
        this.listener = articleListener;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_article_list_item;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast matches the type initializeViewBinding returns, which Groupie uses for this
        // item's rows.
        bindItem((ItemImageBinding) viewBinding, position);
    }

    public void bindItem(ItemImageBinding itemImageBinding, int position) {
        Intrinsics.checkNotNullParameter(itemImageBinding, "viewBinding");
        RecyclerView recyclerView = itemImageBinding.recyclerView;
        // The layout manager and adapter are replaced
        // on each bind, so a recycled row never shows the previous item's articles.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecommendArticleAdapter(this.articles, this.listener));
        // Decorations stay on the view across binds, so the count check adds spacing only once;
        // without it each rebind of a recycled row would add another gap.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.spacing_8dp));
        }
        // Keeps the nested list from taking focus away from the outer list.
        recyclerView.setFocusable(false);
        // Turns off splitting touches across children, so a multi-finger touch goes to one child.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    @Override
    protected ItemImageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemImageBinding binding = ItemImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }
}
