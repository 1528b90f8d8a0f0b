/*
 * Adapts a list of flyers to cards in a RecyclerView. Holders come from the nested Factory, which
 * inflates the card layout; each holder sizes its card once, in its constructor, from the screen
 * width and a column count. Binding loads images with Glide and shows or hides the shop views. A
 * tap posts a FLYER_ITEM_CLICK event to the shared bus carrying the whole list and the tapped
 * position.
 */
package flyer2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ScreenUtils;

import app.event.EventRelay;
import app.event.FlyersBusEvent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerListAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Held by reference and read by index on every bind, so it must not change without the adapter
     * being notified.
     */
    private final List dataSet;
    /**
     * Applied to every card; false hides the shop icon and name on all of them.
     */
    private final boolean showShop;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public FlyerListAdapter(List dataSet, boolean showShop) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
        this.showShop = showShop;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored because every row uses the same card layout.
        return FlyerViewHolder.Companion.createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FlyerViewHolder) holder).bind((FlyerDto) this.dataSet.get(position), this.showShop);
        // A fresh listener replaces the old one on every bind, so a recycled view never keeps a
        // stale click target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Posts the position captured at bind time, together with the full list rather
                // than the single item.
                EventRelay.INSTANCE.getBus().post(new FlyersBusEvent("FLYER_ITEM_CLICK", dataSet, position));
            }
        });
    }

    public static final class FlyerViewHolder extends RecyclerView.ViewHolder {
        public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
        private final Context context;
        private final ImageView flyerImage;
        private final ImageView shopIconImage;
        private final TextView shopNameText;
        private final TextView titleText;
        private final TextView descriptionText;

        public static final class Factory {
            public Factory(DefaultConstructorMarker marker) {
                this();
            }

            public final FlyerViewHolder createViewHolder(ViewGroup viewGroup) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflating against the parent without attaching it gives the view layout params,
                // which the constructor reads and changes; inflating with no parent would leave
                // getLayoutParams null.
                return new FlyerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_flyer_list_item_top, viewGroup, false));
            }

            private Factory() {
            }
        }

        public FlyerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Context context = view.getContext();
            this.context = context;
            View flyerImageView = view.findViewById(R.id.flyer_image);
            Intrinsics.checkNotNullExpressionValue(flyerImageView, "itemView.findViewById(R.id.flyer_image)");
            this.flyerImage = (ImageView) flyerImageView;
            View shopIconView = view.findViewById(R.id.shop_icon_image);
            Intrinsics.checkNotNullExpressionValue(shopIconView, "itemView.findViewById(R.id.shop_icon_image)");
            this.shopIconImage = (ImageView) shopIconView;
            View shopNameView = view.findViewById(R.id.shop_name_text);
            Intrinsics.checkNotNullExpressionValue(shopNameView, "itemView.findViewById(R.id.shop_name_text)");
            this.shopNameText = (TextView) shopNameView;
            View titleView = view.findViewById(R.id.flyer_title_text);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.flyer_title_text)");
            this.titleText = (TextView) titleView;
            View descriptionView = view.findViewById(R.id.flyer_description_text);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.flyer_description_text)");
            this.descriptionText = (TextView) descriptionView;
            // density is read but not used in the width calculation below.
            float density = context.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // One column on phones, two or three on tablets depending on orientation.
            int columns = 2;
            // Phones use 1 column, tablets in portrait use 2 and tablets in landscape use 3.
            if (!ScreenUtils.isTablet(context)) {
                columns = 1;
            } else {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                if (ScreenUtils.isLandscape(context)) {
                    columns = 3;
                }
            }
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Width is 95% of screen width split across the columns, minus the spacing on both
            // sides. Example: a 1200 px portrait tablet gives 1200 * 0.95 / 2 = 570, less 2 *
            // spacing, truncated to int.
            layoutParams.width = (int) ((float) ScreenUtils.screenWidth(context) * 0.95 / columns
                    - context.getResources().getDimension(R.dimen.spacing_4dp) * 2);
            // The params must be set again for the new width to apply.
            view.setLayoutParams(layoutParams);
        }

        public final void bind(FlyerDto flyerDto, boolean showShop) {
            Intrinsics.checkNotNullParameter(flyerDto, "data");
            // Loaded on every bind, so a recycled holder's old image is replaced.
            com.bumptech.glide.Glide.with(this.context).load(flyerDto.getSmallImageUrl()).centerCrop().into(this.flyerImage);
            if (!showShop) {
                this.shopIconImage.setVisibility(View.GONE);
                this.shopNameText.setVisibility(View.GONE);
            } else if (flyerDto.getFlyerShop().getImageUrl() == null || flyerDto.getFlyerShop().getImageUrl().length() == 0) {
                this.shopIconImage.setVisibility(View.GONE);
                this.shopNameText.setVisibility(View.VISIBLE);
            } else {
                this.shopIconImage.setVisibility(View.VISIBLE);
                this.shopNameText.setVisibility(View.VISIBLE);
                // centerCrop and then circleCrop give a round icon.
                com.bumptech.glide.Glide.with(this.context).load(flyerDto.getFlyerShop().getImageUrl()).centerCrop().circleCrop().into(this.shopIconImage);
            }
            // The name text is set even when showShop has hidden it. The format string receives
            // two arguments: the chain name and then the shop name.
            this.shopNameText.setText(this.context.getString(R.string.flyer_viewer_shop_name, new Object[]{flyerDto.getFlyerShop().getChainName(), flyerDto.getFlyerShop().getName()}));
            this.titleText.setText(flyerDto.getTitle());
            this.descriptionText.setText(flyerDto.getDescription());
        }
    }
}
