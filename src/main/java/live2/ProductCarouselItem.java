/*
 * Groupie list item that shows one Product as a card. bind loads the product's thumbnail, sets its
 * name and sends taps on the card back through onDetailClick with that product. getLayout tells
 * Groupie which layout to inflate, and initializeViewBinding wraps the inflated view in the
 * matching binding class.
 */
package live2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ImageLoader;
import app.live.binding.CardItemBinding;
import app.res.DrawableResIds;
import app.livechat.LayoutIds2;
import ui.ViewUtils;

import kotlin.Unit;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.live.Product;

public final class ProductCarouselItem extends com.xwray.groupie.viewbinding.BindableItem<CardItemBinding> {

    private final Product product;
    /**
     * Untyped Kotlin function; it is invoked with the Product this item holds.
     */
    private final kotlin.jvm.functions.Function1 onDetailClick;

    public ProductCarouselItem(
            @NonNull Product product,
            @NonNull kotlin.jvm.functions.Function1 onDetailClick
    ) {
        super();
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(onDetailClick, "onDetailClick");


        this.product = product;
        this.onDetailClick = onDetailClick;
    }

    @Override
    public void bind(@NonNull CardItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding , "viewBinding");
        ShapeableImageView shapeableImageView = viewBinding.imageView;

        // A new loader is configured on every bind, with a placeholder shown while loading,
        // animation enabled and center cropping.
        ImageLoader imageLoader = new ImageLoader()
                .placeholder(DrawableResIds.placeholderImage)
                .enableAnimation()
                .enableCenterCrop();
        // The $default form with mask 4 leaves the third load argument at its default value.
        ImageLoader.load$default(imageLoader, shapeableImageView, this.product.getThumbnailUrl(), null, 4, (Object)null);
        viewBinding.labelText.setText(this.product.getName());
        ConstraintLayout innerLayout = viewBinding.innerLayout;
        Intrinsics.checkNotNullExpressionValue(innerLayout, "viewBinding.productCarouselView");
        // The tap forwards this item's own product field, not anything read back from the view.
        ViewUtils.setOnClickAction(innerLayout, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            onDetailClick.invoke(product);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected CardItemBinding initializeViewBinding(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Binds against the layout returned by getLayout(), so both must refer to the same layout.
        return CardItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return LayoutIds2.productCarouselItem;
    }
}
