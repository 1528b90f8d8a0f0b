/*
 * A Groupie list item that inflates the exchange flow description layout and binds no data, so it
 * shows the layout's fixed content at any position.
 */
package app.pointexchange.ui;

import android.view.View;

import app.binding.FlowDescBinding;

import tv.every.delishkitchen.R;

public final class FlowItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_exchange_detail_flow_item;
    }

    @Override
    protected FlowDescBinding initializeViewBinding(View view) {
        FlowDescBinding bind = FlowDescBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        onBindViewHolder((FlowDescBinding) binding, position);
    }

    /**
     * Nothing is set, so a recycled view is shown as inflated.
     */
    public void onBindViewHolder(FlowDescBinding viewBinding, int position) {
    }
}
