/*
 * Renders one recommended-article card and reports clicks and impressions to an ArticleListener.
 * bindView fills the image, title and PR mark and sets the card width; a click on the overlay
 * reports a click and then a hide. Attaching to the window registers a scroll listener on the view
 * tree, and the first time the root is visible on a scroll the item reports one impression.
 * Detaching removes that listener again, and the bound flag and the stored scrollListener carry
 * the state between these steps.
 */
package app.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

import app.article.content.ArticleDimensionResources;
import app.article.content.ArticleIconResources;
import app.article.content.ArticleViewTypes;
import app.core.ImageLoader;
import app.ui.binding3.RecommendArticleBinding;
import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.search.RecommendArticle;
import util.ScreenUtils;
import ui.ViewUtils;

public final class RecommendArticleItem extends BindableItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final RecommendArticle article;
    /**
     * Set once the impression has been reported; nothing in this class clears it, so one item
     * instance reports at most one impression.
     */
    private boolean bound;
    private final ArticleListener listener;
    /**
     * The listener added on the latest attach, kept so that detach can remove that same instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public interface ArticleListener {
        void onArticleClick(long id, int position);

        void onArticleHide(long id);

        void onArticleImpression(long id, int position);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public RecommendArticleItem(RecommendArticle article2, ArticleListener listener2) {
        Intrinsics.checkNotNullParameter(article2, "article");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.article = article2;
        this.listener = listener2;
    }

    // Reports the impression once, the first time the item becomes visible while scrolling.
    private static final void attachViewHolder$lambda$1$lambda$0(RecommendArticleItem this$0, GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        if (!this$0.bound) {
            View root = viewHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
            if (ViewUtils.isVisibleOnScreen(root)) {
                // The position is read at scroll time from getBindingAdapterPosition, so it can
                // differ from the position given to bind.
                this$0.listener.onArticleImpression(this$0.article.getId(), viewHolder.getBindingAdapterPosition());
                this$0.bound = true;
            }
        }
    }

    @Override
    public int getLayout() {
        return ArticleViewTypes.recommendArticleItem;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindView((RecommendArticleBinding) viewBinding, position);
    }

    public void bindView(RecommendArticleBinding viewBinding, int position) {
        int containerWidth;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        ImageView appCompatImageView = viewBinding.image;
        // The placeholder icon is set on the loader before the article's image URL is loaded into
        // the image view.
        ImageLoader placeholder = new ImageLoader().placeholder(ArticleIconResources.iconResId);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "this");
        ImageLoader.load$default(placeholder, appCompatImageView, this.article.getImageUrl(), null, 4, null);
        viewBinding.title.setText(this.article.getTitle());
        View view = viewBinding.prMark;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.prMark");
        // GONE rather than INVISIBLE, so the mark takes up no space for non-PR articles.
        view.setVisibility(this.article.isPr() ? View.VISIBLE : View.GONE);
        View root = viewBinding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Tablets use a fixed width dimension, while phones derive the width from the screen
        // width.
        if (ScreenUtils.isTablet(context)) {
            containerWidth = root.getContext().getResources().getDimensionPixelSize(ArticleDimensionResources.wideWidthResId);
        } else {
            Context context2 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // 63% of the screen width left after the horizontal margins
            containerWidth = (int) ((((float) ScreenUtils.screenWidth(context2)) - root.getResources().getDimensionPixelSize(ArticleDimensionResources.horizontalMarginResId) * 2) * 0.63);
        }
        // The width is written into the root's existing layout params, so the root must already
        // have them at bind time.
        root.getLayoutParams().width = containerWidth;
        View view2 = viewBinding.overlay;
        Intrinsics.checkNotNullExpressionValue(view2, "viewBinding.overlay");
        // The position here is the one passed to bind, captured when the item was bound;
        // onArticleClick runs before onArticleHide.
        ViewUtils.setOnClickAction(view2, it -> {
            this.listener.onArticleClick(this.article.getId(), position);
            this.listener.onArticleHide(this.article.getId());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected RecommendArticleBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecommendArticleBinding binding = RecommendArticleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    /**
     * A new scroll listener is made on every attach and replaces the stored one, so detach removes
     * the listener from the latest attach.
     */
    public void attachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        RecommendArticleItem item = this;
        this.scrollListener = () -> attachViewHolder$lambda$1$lambda$0(item, viewHolder);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Without this removal the view tree would keep calling the listener, and through it this
        // item, after the holder leaves the window.
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        attachViewHolder((GroupieViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
        detachViewHolder((GroupieViewHolder) viewHolder);
    }
}
