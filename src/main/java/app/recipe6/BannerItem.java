/*
 * Full-width, always clickable list row that loads a banner's image into its single image view.
 */
package app.recipe6;

import androidx.appcompat.widget.AppCompatImageView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.BannerDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class BannerItem extends Item {
    private final BannerDto banner;

    /**
     * No id is passed to the Item superclass here, unlike the rows built from a DTO id.
     */
    public BannerItem(BannerDto banner) {
        this.banner = banner;
    }

    public final BannerDto getBanner() {
        return banner;
    }

    @Override
    public int getLayout() {
        return R.layout.item_recipe_description_banner;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Returning spanCount makes the banner take the full grid row.
        return spanCount;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        AppCompatImageView view = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.image_view);
        // The image is loaded with Glide as is, with no cropping transform, bound to the item
        // view's context.
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext())
                .load(this.banner.getImageUrl())
                .into(view);
    }
}
