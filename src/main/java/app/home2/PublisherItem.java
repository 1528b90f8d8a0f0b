/*
 * Groupie item for one publisher in a horizontal list. It sizes the cell from the screen width,
 * loads a circular icon with Coil and, on tablets, a recipe poster as the background. A click is
 * sent to the listener only when the publisher has a brand page. Groupie calls bind, which hands
 * off to bindData.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.PublisherBinding;
import util.ScreenUtils;
import app.util.ImageUrlResizer;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.publishers.PublisherDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class PublisherItem extends com.xwray.groupie.viewbinding.BindableItem<PublisherBinding> {
    public static final Companion Companion = new Companion(null);
    private final PublisherDto data;
    private final OnPublisherClickListener listener;

    public PublisherItem(PublisherDto publisherDto, OnPublisherClickListener onPublisherClickListener) {
        this.data = publisherDto;
        this.listener = onPublisherClickListener;
    }

    /**
     * Called from the root view's click listener and sends this item's publisher to the listener
     * given to the constructor.
     */
    private static final void openBrandPage(PublisherItem publisherItem, View view) {
        publisherItem.listener.onPublisherClick(publisherItem.data);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_publisher_horizontal_list_item;
    }

    /**
     * Runs on every bind and sets each size, image and listener again, so nothing left from a
     * recycled view's earlier publisher remains.
     */
    public void bindData(PublisherBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Items per row: 3 on phones, 5 or 6 on tablets
        int spanCount = !ScreenUtils.isTablet(context) ? 3 : ScreenUtils.isLandscape(context) ? 6 : 5;
        // On tablets the whole root is sized. For example, with a screen width of 1280 px,
        // portrait (5 per row) and spacing_4dp at 8 px: 1280 × 0.95 / 5 − 16 = 227.2, which
        // becomes 227.
        if (ScreenUtils.isTablet(context)) {
            ViewGroup.LayoutParams layoutParams = viewBinding.getRoot().getLayoutParams();
            layoutParams.width = (int) ((float) ScreenUtils.screenWidth(context) * 0.95 / spanCount
                    - context.getResources().getDimension(R.dimen.spacing_4dp) * 2);
            viewBinding.getRoot().setLayoutParams(layoutParams);
        } else {
            // On phones only the icon and name are sized, to a third of the width left after the
            // margins. For example, a 1080 px screen, a 32 px side margin, 16 px for spacing_8dp
            // and 8 px for spacing_4dp give (1080 − 48) / 3 − 16 = 328.
            float itemWidth = (ScreenUtils.screenWidth(context) - (context.getResources().getDimension(R.dimen.spacing_home_side_margin)
                    + context.getResources().getDimension(R.dimen.spacing_8dp))) / 3
                    - context.getResources().getDimension(R.dimen.spacing_4dp) * 2;
            ViewGroup.LayoutParams iconParams = viewBinding.publisherIcon.getLayoutParams();
            // The same truncated width goes to the name below, so the label lines up with the
            // icon.
            int width = iconParams.width = (int) itemWidth;
            viewBinding.publisherIcon.setLayoutParams(iconParams);
            ViewGroup.LayoutParams nameParams = viewBinding.publisherName.getLayoutParams();
            nameParams.width = width;
            viewBinding.publisherName.setLayoutParams(nameParams);
        }
        viewBinding.publisherName.setText(this.data.getName());
        AppCompatImageView publisherIcon = viewBinding.publisherIcon;
        String url = this.data.getUrl();
        // The icon loads with no crossfade and is cropped to a circle. The request targets this
        // view, so it is tied to the current binding.
        coil.ImageLoader iconLoader = coil.Coil.imageLoader(publisherIcon.getContext());
        coil.request.ImageRequest.Builder iconRequest = new coil.request.ImageRequest.Builder(publisherIcon.getContext()).data(url).target(publisherIcon);
        iconRequest.crossfade(false);
        iconRequest.transformations(new coil.transform.CircleCropTransformation());
        iconLoader.enqueue(iconRequest.build());
        // Only tablets load a background, and only when the publisher has a recipe, using its
        // square video poster resized to MEDIUM.
        if (ScreenUtils.isTablet(context)) {
            RecipeDto recipe = this.data.getRecipe();
            if (recipe != null) {
                String posterUrl = ImageUrlResizer.DEFAULT.resizeUrl(recipe.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
                AppCompatImageView publisherBackground = viewBinding.publisherBackground;
                // The background view only exists in some layouts
                if (publisherBackground != null) {
                    coil.ImageLoader backgroundLoader = coil.Coil.imageLoader(publisherBackground.getContext());
                    coil.request.ImageRequest.Builder backgroundRequest = new coil.request.ImageRequest.Builder(publisherBackground.getContext()).data(posterUrl).target(publisherBackground);
                    backgroundRequest.crossfade(false);
                    backgroundLoader.enqueue(backgroundRequest.build());
                }
            }
        }
        // With no brand page the listener is cleared, so a recycled view can't still open the
        // previous publisher.
        if (this.data.getHasBrandPage()) {
            viewBinding.getRoot().setOnClickListener(view -> openBrandPage(this, view));
        } else {
            viewBinding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public void bind(PublisherBinding publisherBinding, int position) {
        bindData(publisherBinding, position);
    }

    @Override
    protected PublisherBinding initializeViewBinding(View view) {
        PublisherBinding bind = PublisherBinding.bind(view);
        return bind;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
