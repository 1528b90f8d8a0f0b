/*
 * Shows a footer row whose text acts as a link. Binding attaches a click listener to that text,
 * and each click calls onAction on the ProductActionListener passed to the constructor. No other
 * view state is set.
 */
package app.listitem;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.ToShopPageBinding;

import app.flyer.shop.ProductActionListener;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ZenveraProductFooterItem extends BindableItem {
    private final ProductActionListener listener;

    public ZenveraProductFooterItem(ProductActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_product_footer;
    }

    @Override
    protected ToShopPageBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ToShopPageBinding bind = ToShopPageBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindFooter((ToShopPageBinding) viewBinding, position);
    }

    public void bindFooter(ToShopPageBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The click listener is set again on every bind, replacing whatever a recycled view
        // carried, so it always points at this item.
        viewBinding.toShopPageText.setOnClickListener(view -> onToShopPageClicked(this, view));
    }

    private static final void onToShopPageClicked(ZenveraProductFooterItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        // onAction takes no arguments, so the listener alone decides what a click does.
        item.listener.onAction();
    }
}
