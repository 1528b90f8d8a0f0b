/*
 * Groupie list row that shows an advertiser's round logo and name across the full grid width. It
 * is clickable only when the advertiser has a brand page.
 */
package app.recipe6;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class AdvertiserItem2 extends Item {
    private final AdvertiserDto advertiser;

    public AdvertiserItem2(AdvertiserDto advertiser) {
        // The advertiser's id becomes the row's stable Groupie id.
        super(advertiser.getId());
        this.advertiser = advertiser;
    }

    public final AdvertiserDto getAdvertiser() {
        return advertiser;
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_pr;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        // Clickability follows the advertiser data, so a row without a brand page does not respond
        // to taps.
        return advertiser.getHasBrandPage();
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        AppCompatImageView imageView = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.image_view);
        AppCompatTextView textView = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.text_view);
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(this.advertiser.getUrl()).circleCrop().into(imageView);
        // 44 dp on each side is converted to pixels and rounded. At density 3.0 this is 88 × 3 =
        // 264 px, so a 1080 px-wide screen caps the name at 816 px.
        int margin = (int) (float) Math.rint(44.0F * 2.0F * viewHolder.itemView.getResources().getDisplayMetrics().density);
        textView.setMaxWidth(viewHolder.itemView.getContext().getResources().getDisplayMetrics().widthPixels - margin);
        textView.setText(this.advertiser.getName());
    }

    @Override
    public boolean equals(Object other) {
        // Equality, and the hash below, depend only on the wrapped advertiser, so two rows built
        // from equal advertisers count as equal.
        return other instanceof AdvertiserItem2 && this.advertiser.equals(((AdvertiserItem2) other).advertiser);
    }

    @Override
    public int hashCode() {
        return this.advertiser.hashCode();
    }
}
