/*
 * Groupie list item with a request button for a missing product. Each bind sets the button's
 * requested state from the constructor flag. It also installs a handler that calls the listener's
 * refresh once and then marks the button as requested.
 */
package app.flyer.recommend;

import android.view.View;

import app.binding.ZenveraFlyerRequestItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import app.recycler.Refreshable;
import com.xwray.groupie.viewbinding.BindableItem;

public final class ProductNotFoundItem extends BindableItem<ZenveraFlyerRequestItemBinding> {

    private final boolean requested;
    private final Refreshable listener;

    public ProductNotFoundItem(boolean requested, Refreshable listener) {
        // The listener must be non-null; the requested flag is a final primitive and never changes
        // after construction.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.requested = requested;
        this.listener = listener;
    }

    // Sends the request only once; the button then stays in the requested state.
    private static final void onRequestClick(ZenveraFlyerRequestItemBinding viewBinding, ProductNotFoundItem item, View view) {
        // The check reads the button's own state, so a button bound with requested set to true
        // never calls refresh.
        if (!viewBinding.requestButton.isRequested()) {
            item.listener.refresh();
            viewBinding.requestButton.setRequested(true);
        }
    }

    @Override
    public void bind(ZenveraFlyerRequestItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Because this value comes from the final constructor flag, a rebind shows that flag again
        // rather than any state set by an earlier tap.
        viewBinding.requestButton.setRequested(requested);
        viewBinding.requestButton.setOnClickListener(view -> onRequestClick(viewBinding, ProductNotFoundItem.this, view));
    }

    @Override
    protected ZenveraFlyerRequestItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ZenveraFlyerRequestItemBinding binding = ZenveraFlyerRequestItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_product_not_found;
    }
}
