/*
 * Shows a tappable banner image that Glide loads from a URL; a tap reports onMoreClicked to the
 * AdviceListener. bind casts the binding to LinearImageBinding and delegates to bindMealsBanner,
 * which sets the click handler and starts the image load on every bind. While the item is
 * attached, a view-tree scroll listener reports its on-screen state through onItemShown and
 * onItemHidden, using the layout id.
 */
package advice;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binding6.LinearImageBinding;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import util.ScreenUtils;
import ui.ViewUtils;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

public final class MealsBannerItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final AdviceListener listener;
    /**
     * The listener registered by the latest attach, kept so that detach removes the same instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final String url;

    public MealsBannerItem(String url, AdviceListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.url = url;
        this.listener = listener;
    }

    /**
     * The clicked view is ignored, so every tap produces the same onMoreClicked call.
     */
    private static final void onBannerClicked(MealsBannerItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onMoreClicked();
    }

    /**
     * Runs on every scroll change of the view tree, so shown or hidden may be reported again while
     * the state is unchanged. The int passed is the layout id.
     */
    private static final void onScrollChanged(GroupieViewHolder viewHolder, MealsBannerItem this$0) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = viewHolder.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
        if (ViewUtils.isVisibleOnScreen(root)) {
            this$0.listener.onItemShown(this$0.getLayout());
        } else {
            this$0.listener.onItemHidden(this$0.getLayout());
        }
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindMealsBanner((LinearImageBinding) viewBinding, position);
    }

    public void bindMealsBanner(LinearImageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // The click listener is set on every bind, replacing any handler that an earlier bind set
        // on the same view.
        viewBinding.imageView.setOnClickListener(view -> onBannerClicked(this, view));
        // Glide is scoped to the view's context. The request options come from
        // ScreenUtils.imageOptions for that context before the image is loaded into the image
        // view.
        com.bumptech.glide.request.BaseRequestOptions request = Glide.with(context).load(this.url);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ((RequestBuilder) request.apply(ScreenUtils.imageOptions(context))).into(viewBinding.imageView);
    }

    @Override
    public int getLayout() {
        // Also used as the identifier in the visibility callbacks.
        return IdResources.mealsBannerItem;
    }

    @Override
    protected LinearImageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearImageBinding bind = LinearImageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    public void attachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        // Reports visibility changes of this item while the list scrolls.
        this.scrollListener = () -> onScrollChanged(viewHolder, this);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The listener is removed before the base detach runs, mirroring attach, where the base attach runs before
        // it is added.
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    /**
     * Assumes the holder is a GroupieViewHolder; any other type throws ClassCastException.
     */
    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder holder) {
        attachViewHolder((GroupieViewHolder) holder);
    }

    /**
     * Routes through detachViewHolder, so the scroll listener is removed before the base detach
     * runs.
     */
    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder holder) {
        detachViewHolder((GroupieViewHolder) holder);
    }
}
