/*
 * A Groupie list item for one point product. It loads the product's image, name, amounts and unit
 * labels into the item layout, and posts a FlyerViewerEvent on the shared bus when the exchange
 * button is tapped. The product is fixed at construction and read again on every bind.
 */
package app.pointexchange.ui;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.PointExchangeItemBinding;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.util.NumberFormatUtil;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class ExchangeItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    private final PointProductsDto data;

    public ExchangeItemDelegate(PointProductsDto data) {
        this.data = data;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_exchange_detail_item;
    }

    @Override
    protected PointExchangeItemBinding initializeViewBinding(View view) {
        PointExchangeItemBinding bind = PointExchangeItemBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        onBindViewHolder((PointExchangeItemBinding) binding, position);
    }

    public void onBindViewHolder(PointExchangeItemBinding viewBinding, int position) {
        ((RequestBuilder) Glide.with(viewBinding.getRoot().getContext()).load(this.data.getImageUrl()).centerCrop()).into(viewBinding.itemImage);
        viewBinding.nameText.setText(this.data.getName());
        TextView textView = viewBinding.pointText;
        NumberFormatUtil numberFormatUtil = NumberFormatUtil.INSTANCE;
        // pointText shows the money amount and priceText the point amount, each formatted by
        // NumberFormatUtil; the unit labels below are paired the same way.
        textView.setText(numberFormatUtil.formatNumber(this.data.getMoney()));
        viewBinding.priceText.setText(numberFormatUtil.formatNumber(this.data.getPoint()));
        viewBinding.pointUnitText.setText(this.data.getMoneyUnit());
        viewBinding.priceUnitText.setText(this.data.getPointUnit());
        // The listener is set again on every bind and holds no product data.
        viewBinding.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExchangeItemDelegate.onExchangeClick(view);
            }
        });
    }

    private static final void onExchangeClick(View view) {
        // Every exchange item posts this same fixed event name, with nothing saying which product
        // was tapped.
        EventRelay.bus.post(new FlyerViewerEvent("POINT_TOUCH_EXCHANGE_MONEY"));
    }
}
