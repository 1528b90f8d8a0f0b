/*
 * Groupie row that shows one title string in the binding's text view; the title is fixed at
 * construction, written on each bind, and getLayout gives the row type.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemTitleBinding;
import campaignres.ItemViewTypes;

public final class TitleItem extends com.xwray.groupie.viewbinding.BindableItem<ItemTitleBinding> {
    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    @Override
    public void bind(ItemTitleBinding viewBinding, int position) {
        viewBinding.text.setText(this.title);
    }

    @Override
    protected ItemTitleBinding initializeViewBinding(View view) {
        ItemTitleBinding bind = ItemTitleBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemTitle;
    }
}
