/*
 * Full-width, clickable inquiry row whose layout needs no data binding.
 */
package app.recipe6;

import tv.every.delishkitchen.R;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class DescriptionInquiryItem extends Item {
    private final long itemId;

    public DescriptionInquiryItem(long itemId) {
        // The caller-chosen id is both the Groupie id and the stored field.
        super(itemId);
        this.itemId = itemId;
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_inquiry;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Nothing is bound; the row shows its layout unchanged.
     */
    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
    }
}
