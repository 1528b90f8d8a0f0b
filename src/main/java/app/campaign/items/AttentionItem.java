/*
 * Groupie list row that shows an attention message whose links report taps to the listener given
 * at construction; bind hands the stored text and listener to the view's setLinkedText, and
 * getLayout gives the row type.
 */
package app.campaign.items;

import android.view.View;

import app.binding7.ItemAttentionBinding;
import campaignres.ItemViewTypes;
import app.curation2.LinkSpan;

public final class AttentionItem
        extends com.xwray.groupie.viewbinding.BindableItem<ItemAttentionBinding> {
    private final String attention;
    private final LinkSpan.LinkClickListener linkListener;

    public AttentionItem(
        String attention,
        LinkSpan.LinkClickListener linkClickableSpanListener
    ) {
        this.attention = attention;
        this.linkListener = linkClickableSpanListener;
    }

    @Override
    public void bind(ItemAttentionBinding viewBinding, int position) {
        // Text and listener are set together on every bind, since the same view may be rebound for
        // a different row.
        viewBinding.text.setLinkedText(this.attention, this.linkListener);
    }

    @Override
    protected ItemAttentionBinding initializeViewBinding(View view) {
        ItemAttentionBinding bind = ItemAttentionBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemAttention;
    }
}
