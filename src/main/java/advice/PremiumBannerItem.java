/*
 * Shows a tappable premium banner image that Glide loads from a URL, and reports taps as
 * onPremiumClicked on the AdviceListener. bind casts the generic binding to ImageRowBinding and
 * hands it to bindPremiumBanner, which sets the click handler and starts the load each time.
 * Between attach and detach, a view-tree scroll listener reports whether the banner is on screen,
 * using the layout id as the int argument.
 */
package advice;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binding6.ImageRowBinding;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import util.ScreenUtils;
import ui.ViewUtils;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

public final class PremiumBannerItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final AdviceListener listener;
    /**
     * Set on attach and read on detach. Removal succeeds only if it is still the instance added to
     * this holder's tree.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final String url;

    public PremiumBannerItem(String url, AdviceListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.url = url;
        this.listener = listener;
    }

    /**
     * Ignores which view was tapped; any tap produces onPremiumClicked.
     */
    private static final void onBannerClicked(PremiumBannerItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onPremiumClicked();
    }

    /**
     * Invoked on every scroll change, so shown and hidden reports repeat while the state is
     * unchanged.
     */
    private static final void onScrollChanged(GroupieViewHolder viewHolder, PremiumBannerItem this$0) {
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
        bindPremiumBanner((ImageRowBinding) viewBinding, position);
    }

    public void bindPremiumBanner(ImageRowBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // Reassigned on each bind, overwriting any earlier handler on the same image view.
        viewBinding.imageView.setOnClickListener(view -> onBannerClicked(this, view));
        // The load uses the binding root's context and the options from ScreenUtils.imageOptions.
        // It targets the same image view that carries the click handler.
        com.bumptech.glide.request.BaseRequestOptions request = Glide.with(context).load(this.url);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ((RequestBuilder) request.apply(ScreenUtils.imageOptions(context))).into(viewBinding.imageView);
    }

    @Override
    public int getLayout() {
        return IdResources.premiumBannerItem;
    }

    @Override
    protected ImageRowBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageRowBinding bind = ImageRowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * The base attach runs first; then a new lambda is created, stored and added to the view tree
     * observer.
     */
    public void attachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        this.scrollListener = () -> onScrollChanged(viewHolder, this);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    /**
     * Reverses attach: the listener comes off first, then the base detach runs.
     */
    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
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

    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder holder) {
        detachViewHolder((GroupieViewHolder) holder);
    }
}
