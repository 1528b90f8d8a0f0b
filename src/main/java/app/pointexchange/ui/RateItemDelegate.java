package app.pointexchange.ui;

import android.view.View;

import app.binding.RateTableBinding;

import tv.every.delishkitchen.R;

public final class RateItemDelegate extends vd.a_2 {
    @Override
    public int l() {
        return R.layout.layout_exchange_detail_rate;
    }

    @Override
    protected RateTableBinding E(View view) {
        RateTableBinding bind = RateTableBinding.bind(view);
        return bind;
    }

    @Override
    public void B(z2.a_2 binding, int i) {
        onBindViewHolder((RateTableBinding) binding, i);
    }

    /**
     * Nothing is bound, so the row shows only what layout_exchange_detail_rate holds.
     */
    public void onBindViewHolder(RateTableBinding viewBinding, int i) {
    }
}
