/*
 * Groupie row with no data that only takes up the space of its spacer layout; bind is empty
 * because nothing in the view depends on the item.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemSpacerBinding;
import campaignres.ItemViewTypes;

public final class SpacerItem extends com.xwray.groupie.viewbinding.BindableItem<ItemSpacerBinding> {
    @Override
    public void bind(ItemSpacerBinding viewBinding, int position) {
    }

    @Override
    protected ItemSpacerBinding initializeViewBinding(View view) {
        ItemSpacerBinding bind = ItemSpacerBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemSpacer;
    }
}
