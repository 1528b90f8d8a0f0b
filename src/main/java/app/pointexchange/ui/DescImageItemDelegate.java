package app.pointexchange.ui;

import android.view.View;

import app.binding.LinearRootBinding;

import tv.every.delishkitchen.R;

public final class DescImageItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    public int l() {
        return R.layout.layout_exchange_detail_desc_image;
    }

    @Override
    protected LinearRootBinding E(View view) {
        LinearRootBinding bind = LinearRootBinding.bind(view);
        return bind;
    }

    @Override
    public void B(androidx.viewbinding.ViewBinding binding, int i) {
        onBindViewHolder((LinearRootBinding) binding, i);
    }

    /**
     * Nothing is bound, so the row shows only what layout_exchange_detail_desc_image holds.
     */
    public void onBindViewHolder(LinearRootBinding viewBinding, int i) {
    }
}
