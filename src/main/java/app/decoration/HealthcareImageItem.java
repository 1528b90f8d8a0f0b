/*
 * Shows a grouped-adapter row that loads an image from a URL into its image view and forwards taps
 * on that image to a listener. The URL and listener are fixed at construction, and every bind
 * rewires the click and starts a fresh image load, so a recycled row always shows the image of the
 * item bound last.
 */
package app.decoration;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.ScreenUtils;

import app.resources.IdResources;

import app.binding6.ImageHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HealthcareImageItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Passed unchanged to Glide on each bind; null is rejected in the constructor.
     */
    private final String url;

    private final ImageListener listener;

    public interface ImageListener {
        void onClick();
    }

    public HealthcareImageItem(String url, ImageListener imageListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageListener, "listener");
        this.url = url;
        this.listener = imageListener;
    }

    private static final void dispatchClick(HealthcareImageItem healthcareImageItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareImageItem, "this$0");
        healthcareImageItem.listener.onClick();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // Works only with the binding made by initializeViewBinding, which is an
        // ImageHeaderBinding.
        bind((ImageHeaderBinding) viewBinding, position);
    }

    @Override
    protected ImageHeaderBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageHeaderBinding binding = ImageHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return IdResources.healthcare_image_item;
    }

    public void bind(ImageHeaderBinding imageHeaderBinding, int position) {
        Intrinsics.checkNotNullParameter(imageHeaderBinding, "viewBinding");
        // The root view's context both scopes the Glide request and feeds the image options.
        Context context = imageHeaderBinding.getRoot().getContext();
        // Set before the load starts, so the image is tappable while loading or if loading fails.
        imageHeaderBinding.image.setOnClickListener(view -> dispatchClick(HealthcareImageItem.this, view));
        ((RequestBuilder) Glide.with(context).load(this.url)
                .apply(ScreenUtils.imageOptions(context))).into(imageHeaderBinding.image);
    }
}
