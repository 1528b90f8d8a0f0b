package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.transform.ImageTransforms;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageViewExtKt {
    public static final void loadImage(ImageView view, String imageUrl, boolean cropImage, Boolean applyFallback, Drawable placeholder, Drawable errorDrawable) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Data-bound rows hand null for an image they lack (a favorite group without recipes); Glide
        // then shows the placeholder.
        RequestBuilder requestBuilder = Glide.with(view.getContext()).load(imageUrl);
        BaseRequestOptions options = new RequestOptions().dontAnimate();
        // Null applyFallback applies the placeholder if one is given. TRUE applies
        // ImageTransforms.fallback when placeholder is null or placeholder returns null. FALSE applies
        // neither.
        if (applyFallback == null) {
            if (placeholder != null) {
                options.placeholder(placeholder);
            }
        } else if (Intrinsics.areEqual(applyFallback, Boolean.TRUE) && (placeholder == null || options.placeholder(placeholder) == null)) {
            options.placeholder(ImageTransforms.fallback);
        }
        if (cropImage) {
            options.centerCrop();
        }
        if (errorDrawable != null) {
            options.error(errorDrawable);
        }
        requestBuilder.apply(options).into(view);
    }

    /**
     * Mask bits 2, 4 and 8 default cropImage, applyFallback and the placeholder. For example, 14
     * defaults all three, and 12 keeps cropImage. drawable2 always passes through.
     */
    public static void loadImage$default(ImageView imageView, String imageUrl, boolean cropImage, Boolean applyFallback, Drawable drawable, Drawable drawable2, int mask, Object handler) {
        if ((mask & 2) != 0) {
            cropImage = false;
        }
        if ((mask & 4) != 0) {
            applyFallback = null;
        }
        if ((mask & 8) != 0) {
            drawable = null;
        }
        loadImage(imageView, imageUrl, cropImage, applyFallback, drawable, drawable2);
    }
}
