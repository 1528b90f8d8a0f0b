/*
 * Binds one recommended article into a row: an image loaded with a placeholder and animation, the
 * title text, a PR mark shown only for PR items, and a click action on the whole row. A click
 * reports the article id to the listener twice, first with the adapter position through
 * onItemClick, then through onItemAction. itemOf and listenerOf let the local click handler reach
 * the private fields.
 */
package app.article.content;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding3.RecommendArticleBinding;

import app.core.ImageLoader;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;

import ui.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.search.RecommendArticle;

public final class RecommendArticleItem extends com.xwray.groupie.viewbinding.BindableItem {
    public static final RecommendArticle itemOf(final RecommendArticleItem recommendArticleItem) {
        return recommendArticleItem.item;
    }

    public static final RecommendArticleItem.Listener listenerOf(final RecommendArticleItem recommendArticleItem) {
        return recommendArticleItem.listener;
    }

    /**
     * Fixed at construction; every bind reads from it.
     */
    private final RecommendArticle item;

    private final RecommendArticleItem.Listener listener;

    public RecommendArticleItem(final RecommendArticle item, final RecommendArticleItem.Listener listener) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.item = item;
        this.listener = listener;
    }

    /**
     * Groupie calls this to create the binding for the row's root view before bind runs.
     */
    @Override
    protected RecommendArticleBinding initializeViewBinding(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final RecommendArticleBinding bind = RecommendArticleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        // Layout whose views RecommendArticleBinding.bind expects in initializeViewBinding.
        return ArticleLayouts.articleItemLayout;
    }

    @Override
    public void bind(final androidx.viewbinding.ViewBinding viewBinding, final int position) {
        this.bindItem((RecommendArticleBinding)viewBinding, position);
    }

    public void bindItem(final RecommendArticleBinding viewBinding, final int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        final android.widget.ImageView image = viewBinding.image;
        // A new loader is built on each bind, and its placeholder shows until the image URL loads.
        final ImageLoader imageLoader = new ImageLoader().placeholder(ArticleIconResources.iconResId).enableAnimation();
        Intrinsics.checkNotNullExpressionValue(image, "this");
        ImageLoader.load$default(imageLoader, image, this.item.getImageUrl(), null, 4, null);
        viewBinding.title.setText(this.item.getTitle());
        final View prMark = viewBinding.prMark;
        Intrinsics.checkNotNullExpressionValue(prMark, "viewBinding.prMark");
        // Items that are not PR leave no space for the mark.
        prMark.setVisibility(this.item.isPr() ? View.VISIBLE : View.GONE);
        final View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void onClick(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // position is captured from this bind call, so a click reports the position the
                // row had when it was last bound.
                RecommendArticleItem.listenerOf(RecommendArticleItem.this).onItemClick(RecommendArticleItem.itemOf(RecommendArticleItem.this).getId(), position);
                RecommendArticleItem.listenerOf(RecommendArticleItem.this).onItemAction(RecommendArticleItem.itemOf(RecommendArticleItem.this).getId());
            }

            @Override
            public Object invoke(final Object it) {
                this.onClick((View)it);
                return Unit.INSTANCE;
            }
        }
        // The click action is set again on every bind, so a recycled row reports the item it was
        // last bound with.
        ViewUtils.setOnClickAction(root, new ItemClickHandler());
    }
    
    /**
     * Both methods receive the same id on each click; only onItemClick also gets the position.
     */
    public interface Listener
    {
        void onItemClick(final long id, final int position);

        void onItemAction(final long id);
    }
}
