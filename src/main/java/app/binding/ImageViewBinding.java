/*
 * Binds a layout made of a single ImageView, which serves both as the root and as the imageView
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageViewBinding implements ViewBinding {
    public final ImageView imageView;
    private final ImageView rootView;

    private ImageViewBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ImageViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same object fills both constructor slots, so getRoot() and imageView refer to one
        // view. A null rootView is rejected above because no lookup would catch it.
        ImageView imageView = (ImageView) rootView;
        return new ImageViewBinding(imageView, imageView);
    }
}
