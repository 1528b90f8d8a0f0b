/*
 * A Groupie list item that only inflates the description image layout; binding sets nothing, so
 * every instance looks the same.
 */
package app.pointexchange.ui;

import android.view.View;

import app.binding.LinearRootBinding;

import tv.every.delishkitchen.R;

public final class DescImageItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_exchange_detail_desc_image;
    }

    @Override
    protected LinearRootBinding initializeViewBinding(View view) {
        LinearRootBinding bind = LinearRootBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        onBindViewHolder((LinearRootBinding) binding, position);
    }

    /**
     * Nothing is bound here, so a recycled view needs no reset.
     */
    public void onBindViewHolder(LinearRootBinding viewBinding, int position) {
    }
}
