/*
 * Renders one recorded food as a card: store name (hidden when null or blank), title, an
 * amount-and-unit label, a calorie string, and a thumbnail loaded through ImageLoader. The card's
 * item id is the data id, and tapping anywhere on the card sends that id to
 * ObviVioMenuListener.onMenuDeleted. ObviVioItemData is an immutable holder in which only title is
 * required.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.View;

import app.binding6.ImageCardBinding2;
import app.core.ImageLoader;
import app.resources.R;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

public final class ObviVioItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final ObviVioItemData data;
    private final ObviVioMenuListener listener;

    private static final void onDeleteClick(ObviVioItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        item.listener.onMenuDeleted(item.data.getId());
    }

    public ObviVioItem(ObviVioItemData data, ObviVioMenuListener listener) {
        // The data id becomes the Groupie item id, so two cards built from data with the same id
        // count as the same row.
        super(data.getId());
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.image_card;
    }

    @Override
    protected ImageCardBinding2 initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageCardBinding2 binding = ImageCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        bindView((ImageCardBinding2) binding, position);
    }

    public void bindView(ImageCardBinding2 viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // Unlike ObviVioMenuItem, this always prefixes the amount, even when the unit already
        // contains the separator.
        StringBuilder unitBuilder = new StringBuilder();
        // Example: amount 2 with unit "g" gives 2, the portion string, the separator string, then
        // g. With a null unit the label stops after the portion string.
        unitBuilder.append(this.data.getAmount());
        unitBuilder.append(context.getString(R.string.healthcare_unit_portion));
        if (this.data.getUnit() != null) {
            unitBuilder.append(context.getString(R.string.healthcare_unit_separator));
            unitBuilder.append(this.data.getUnit());
        }

        viewBinding.valueText.setText(this.data.getStoreName());
        // In this layout the view named valueText shows the store name.
        View storeView = viewBinding.valueText;
        Intrinsics.checkNotNullExpressionValue(storeView, "viewBinding.storeTextView");
        String storeName = this.data.getStoreName();
        boolean hideStore = storeName == null || StringsKt.isBlank(storeName);
        // GONE takes the store line out of the layout entirely. Whitespace-only names count as
        // blank, so they hide it too.
        storeView.setVisibility(hideStore ? View.GONE : View.VISIBLE);
        viewBinding.captionText.setText(this.data.getTitle());
        viewBinding.labelText.setText(unitBuilder.toString());
        // Calories are boxed as an Integer and formatted into the healthcare_cal resource string.
        viewBinding.titleText.setText(viewBinding.getRoot().getContext().getString(R.string.healthcare_cal, Integer.valueOf(this.data.getCalories())));
        View deleteView = viewBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(deleteView, "viewBinding.deleteImageView");
        // Reset to INVISIBLE on every bind, so a recycled card does not keep the visible state
        // from an earlier failed load. INVISIBLE still reserves the view's space.
        deleteView.setVisibility(View.INVISIBLE);
        ImageLoader imageLoader = (new ImageLoader()).enableAnimation();
        ShapeableImageView photoView = viewBinding.photoView;
        Intrinsics.checkNotNullExpressionValue(photoView, "viewBinding.thumbnailImageView");
        imageLoader.load(photoView, this.data.getImageUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFailed() {
                View deleteView = viewBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(deleteView, "viewBinding.deleteImageView");
                // Runs only when the image load fails; a successful load leaves the view hidden.
                deleteView.setVisibility(View.VISIBLE);
            }
        });
        // The click sends the data id, not the adapter position, so it stays correct after rows
        // move.
        viewBinding.getRoot().setOnClickListener(view -> onDeleteClick(ObviVioItem.this, view));
    }

    /**
     * An immutable value holder. storeName, unit and imageUrl may be null, and each is handled in
     * bindView.
     */
    public static final class ObviVioItemData {
        private final long id;
        private final String storeName;
        private final String title;
        private final int amount;
        private final String unit;
        private final String imageUrl;
        private final int calories;

        public final int getCalories() {
            return this.calories;
        }

        public final int getAmount() {
            return this.amount;
        }

        public final String getUnit() {
            return this.unit;
        }

        public final long getId() {
            return this.id;
        }

        public final String getStoreName() {
            return this.storeName;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        public ObviVioItemData(long id, String storeName, String title, int amount, String unit, String imageUrl, int calories) {
            // Only title is null-checked. The other reference fields are optional.
            Intrinsics.checkNotNullParameter(title, "title");
            this.id = id;
            this.storeName = storeName;
            this.title = title;
            this.amount = amount;
            this.unit = unit;
            this.imageUrl = imageUrl;
            this.calories = calories;
        }
    }
}
