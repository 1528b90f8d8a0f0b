/*
 * Builds a Glide request from options gathered through a fluent interface. Each enable method and
 * placeholder sets a flag on this instance and returns the instance. load applies the flags to a
 * request for the URL and puts the result into the ImageView. Flags persist across every later
 * load on the same instance and cannot be switched back off.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    private boolean animate;
    private boolean centerCrop;
    private boolean circleCrop;
    private boolean dontTransform;
    /**
     * Null until placeholder is called; after that the resource is shown while the image loads.
     */
    private Integer placeholderResId;

    public interface ImageLoadCallback {
        void onLoadFailed();

        void onLoadSuccess();
    }

    /**
     * Bit 4 of mask marks the callback as omitted, so it is replaced with null; other bits and
     * marker are ignored.
     */
    public static void load$default(ImageLoader imageLoader, ImageView imageView, String url, ImageLoadCallback imageLoadCallback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            imageLoadCallback = null;
        }
        imageLoader.load(imageView, url, imageLoadCallback);
    }

    public final ImageLoader enableCenterCrop() {
        this.centerCrop = true;
        return this;
    }

    public final ImageLoader enableCircleCrop() {
        this.circleCrop = true;
        return this;
    }

    public final void load(ImageView view, String url, final ImageLoadCallback callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        RequestBuilder<Drawable> requestBuilder = Glide.with(view).load(url);
        Integer placeholderId = this.placeholderResId;
        if (placeholderId != null) {
            requestBuilder.placeholder(placeholderId.intValue());
        }
        // Animation is off by default and only enableAnimation turns it on.
        if (!this.animate) {
            requestBuilder.dontAnimate();
        }
        if (this.centerCrop) {
            requestBuilder.centerCrop();
        }
        if (this.circleCrop) {
            requestBuilder.circleCrop();
        }
        if (this.dontTransform) {
            requestBuilder.dontTransform();
        }
        // The listener is attached only when a callback is given; without one, load results are
        // not reported.
        if (callback != null) {
            requestBuilder.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    callback.onLoadFailed();
                    // Returning false lets Glide carry on with its default handling, showing any
                    // error drawable on failure or setting the image into the view on success.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuccess();
                    return false;
                }
            });
        }
        requestBuilder.into(view);
    }

    public final ImageLoader placeholder(int resId) {
        this.placeholderResId = Integer.valueOf(resId);
        return this;
    }

    public final ImageLoader enableAnimation() {
        this.animate = true;
        return this;
    }
}
