/*
 * Row that shows an advertiser's PR block through a PrAdvertiserViewHolder, handing over the
 * advertiser and a click listener. The row id comes from a separately passed advertiser id.
 */
package app.recipe6;

import android.view.View;

import recipe.detail2.OnAdvertiserClickListener;
import recipe.detail2.PrAdvertiserViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipePrItem extends Item {
    /**
     * The row id is given by the caller rather than read from the advertiser.
     */
    private final long advertiserId;
    private final AdvertiserDto advertiser;
    private final OnAdvertiserClickListener listener;

    public RecipePrItem(long advertiserId, AdvertiserDto advertiser, OnAdvertiserClickListener listener) {
        // The caller-given advertiserId becomes the row's Groupie id.
        super(advertiserId);
        this.advertiserId = advertiserId;
        this.advertiser = advertiser;
        this.listener = listener;
    }

    @Override
    public PrAdvertiserViewHolder createViewHolder(View itemView) {
        // Supplies the holder type that bind casts to.
        return new PrAdvertiserViewHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Valid only with the PrAdvertiserViewHolder from createViewHolder.
        bindContent((PrAdvertiserViewHolder) viewHolder, position);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_desc_pr;
    }

    public void bindContent(PrAdvertiserViewHolder viewHolder, int position) {
        // The holder gets the listener on each bind, so click handling follows this item.
        viewHolder.bind(advertiser, listener);
    }
}
