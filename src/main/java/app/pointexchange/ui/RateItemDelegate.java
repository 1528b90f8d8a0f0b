/*
 * A Groupie list item that inflates the exchange rate table layout and binds no data, so every
 * instance shows the layout's fixed content.
 */
package app.pointexchange.ui;

import android.view.View;

import app.binding.RateTableBinding;

import tv.every.delishkitchen.R;

public final class RateItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_exchange_detail_rate;
    }

    @Override
    protected RateTableBinding initializeViewBinding(View view) {
        RateTableBinding bind = RateTableBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        onBindViewHolder((RateTableBinding) binding, position);
    }

    /**
     * Nothing is set, so a recycled view is shown as inflated.
     */
    public void onBindViewHolder(RateTableBinding viewBinding, int position) {
    }
}
