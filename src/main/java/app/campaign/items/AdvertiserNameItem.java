/*
 * Groupie list row that shows one advertiser name in a label layout: the constructor stores the
 * name, bind copies it into the binding's text view each time the row is bound, and getLayout
 * gives the row type.
 */
package app.campaign.items;

import android.view.View;

import campaignbinding.ItemLabelTextBinding;
import campaignres.ItemViewTypes;

public final class AdvertiserNameItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemLabelTextBinding> {
    private final String advertiserName;

    public AdvertiserNameItem(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    @Override
    public void bind(ItemLabelTextBinding viewBinding, int position) {
        viewBinding.text.setText(this.advertiserName);
    }

    @Override
    protected ItemLabelTextBinding initializeViewBinding(View view) {
        ItemLabelTextBinding bind = ItemLabelTextBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemAdvertiserName;
    }
}
