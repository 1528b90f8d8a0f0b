/*
 * Provides a list row that loads one image into imageView with Glide and shows a placeholder until
 * the load finishes. The row adapter calls createBinding on the row view, then bindItem, which
 * casts to ImageDataBinding and goes through bindView to loadImage.
 */
package app.calendar.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding6.ImageDataBinding;

import app.resources.BackgroundIds;
import app.resources.IdResources;

import listitem.BaseBindingItem;

public final class ImageItem extends BaseBindingItem {

    /**
     * A string resource ID, not a drawable. The string's text is what Glide loads.
     */
    private final int resId;

    public ImageItem(final int resid) {
        super();
        this.resId = resid;
    }

    private final void loadImage(Context context,
                                 ImageDataBinding imagedatawithbgBinding) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(context.getString(this.resId))
                .placeholder(BackgroundIds.placeholder);
        requestBuilder.into(imagedatawithbgBinding.imageView);
    }

    @Override
    public void bindItem(final ViewBinding viewbinding, final int position) {
        // The cast holds because createBinding always returns an ImageDataBinding.
        this.bindView((ImageDataBinding) viewbinding, position);
    }

    /**
     * The position is unused; every bind starts a fresh load for resId.
     */
    public void bindView(ImageDataBinding imagedatawithbgBinding, int position) {
        Context context = imagedatawithbgBinding.getRoot().getContext();
        this.loadImage(context, imagedatawithbgBinding);
    }

    @Override
    protected ImageDataBinding createBinding(View view) {
        ImageDataBinding boxcellwithbackgroundBinding = ImageDataBinding
                .bind(view);
        return boxcellwithbackgroundBinding;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for each row; createBinding binds ImageDataBinding to it.
        return IdResources.imageItem;
    }
}
