/*
 * Groupie list row that shows body text whose links are made clickable and reported to the
 * listener given at construction; bind passes both to setLinkedText and getLayout gives the row
 * type.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemLinkBodyBinding;
import campaignres.ItemViewTypes;
import app.curation2.LinkSpan;

public final class LinkBodyItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemLinkBodyBinding> {
    private final String body;
    private final LinkSpan.LinkClickListener linkListener;

    public LinkBodyItem(
        String body,
        LinkSpan.LinkClickListener linkClickableSpanListener
    ) {
        this.body = body;
        this.linkListener = linkClickableSpanListener;
    }

    @Override
    public void bind(ItemLinkBodyBinding viewBinding, int position) {
        // Both values are applied again on every bind, since the view may have held another row's
        // text and listener.
        viewBinding.text.setLinkedText(this.body, this.linkListener);
    }

    @Override
    protected ItemLinkBodyBinding initializeViewBinding(View view) {
        ItemLinkBodyBinding bind = ItemLinkBodyBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemLinkBody;
    }
}
