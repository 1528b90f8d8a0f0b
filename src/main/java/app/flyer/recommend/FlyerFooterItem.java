/*
 * Groupie list item for a flyer footer that shows a fixed description text and turns taps on its
 * inquiry area into a bus event carrying the shop name given at construction. bind installs the
 * text and the click listener each time a view is bound. The handler only reads the stored name,
 * so the item holds no other state.
 */
package app.flyer.recommend;

import android.view.View;

import app.binding.ZenveraFooterBinding;
import app.event.EventRelay;
import app.event.StringBusEvent;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class FlyerFooterItem extends BindableItem<ZenveraFooterBinding> {

    private final String flyerShopName;

    public FlyerFooterItem(String flyerShopName) {
        Intrinsics.checkNotNullParameter(flyerShopName, "flyerShopName");
        this.flyerShopName = flyerShopName;
    }
    /**
     * Each click posts "ZENVERA_INQUIRY_CLICK" with this footer's shop name. Repeated clicks post
     * repeatedly.
     */
    private static final void onInquiryClick(FlyerFooterItem this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventRelay.INSTANCE.getBus().post(new StringBusEvent("ZENVERA_INQUIRY_CLICK", this$0.flyerShopName));
    }

    @Override
    public void bind(ZenveraFooterBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The text comes from a string resource through the root view's context, so it follows the
        // current locale and never depends on the shop name.
        viewBinding.zenveraFooterDescTextView.setText(viewBinding.getRoot().getContext().getString(R.string.zenvera_top_item_footer));
        // A new listener replaces any listener left on a recycled view, so taps always report this
        // item's shop and not the shop previously bound there.
        viewBinding.zenveraFooterInquiryLayout.setOnClickListener(view -> onInquiryClick(FlyerFooterItem.this, view));
    }


    @Override
    public int getLayout() {
        return R.layout.layout_flyer_date_product_footer;
    }


    @Override
    protected ZenveraFooterBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ZenveraFooterBinding binding = ZenveraFooterBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

}
