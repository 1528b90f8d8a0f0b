/*
 * Groupie list row that loads one image from a URL into its image view with Glide, showing a
 * default drawable until the load finishes; the URL is fixed at construction and getLayout gives
 * the row type.
 */
package app.campaign.items;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import campaignbinding.ItemImageBinding;
import campaignres.DrawableRes;
import campaignres.ItemViewTypes;

public final class ImageItem extends com.xwray.groupie.viewbinding.BindableItem<ItemImageBinding> {
    private final String imageUrl;

    public ImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void bind(ItemImageBinding viewBinding, int position) {
        // The Glide request below shows DrawableRes.defaultImage while loading, and into() on the
        // same view replaces any earlier request for it, so a recycled row does not keep loading
        // the previous image.
        AppCompatImageView appCompatImageView = viewBinding.image;
        ((RequestBuilder)
                        Glide.with(viewBinding.getRoot().getContext())
                                .load(this.imageUrl)
                                .placeholder(DrawableRes.defaultImage))
                .into(viewBinding.image);
    }

    @Override
    protected ItemImageBinding initializeViewBinding(View view) {
        ItemImageBinding bind = ItemImageBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return ItemViewTypes.itemImage;
    }
}
