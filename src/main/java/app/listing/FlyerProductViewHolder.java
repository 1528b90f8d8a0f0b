/*
 * Fills one product card in a RecyclerView list from a FlyerProductDto. The nested Companion
 * inflates the card layout and wraps it in a holder. The constructor binds the card's views once,
 * and bindProduct then runs for each item shown, writing the name, description, shop, optional
 * label, image and price into those views. The price type code decides which unit layout and tax
 * text appear, and an unknown code hides the whole card, so every bind first makes the card
 * visible again.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.binding.ProductItemBinding;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.type.TaxType;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class FlyerProductViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final ProductItemBinding binding;
    private final Context context;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent is passed only so the layout's parameters are resolved against it.
         */
        public final FlyerProductViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zenvera_product_card_shop_name_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…name_item, parent, false)");
            return new FlyerProductViewHolder(view);
        }
    }

    /**
     * Binds the inflated views once and keeps the item's Context for colours, strings and image
     * loading in later binds.
     */
    public FlyerProductViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ProductItemBinding binding = ProductItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        this.binding = binding;
        this.context = itemView.getContext();
    }

    public final void bindProduct(FlyerProductDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.binding.itemTitleTextView.setText(data.getName());
        this.binding.itemIngredientTextView.setText(data.getDescription());
        this.binding.itemShopTextView.setVisibility(View.GONE);
        FlyerShopDto flyerShop = data.getFlyerShop();
        this.binding.itemShopTextView.setVisibility(View.VISIBLE);
        TextView textView = this.binding.itemShopTextView;
        // The chain name comes first, then the shop name, separated by a full-width space.
        Object[] shopNames = {flyerShop.getChainName(), flyerShop.getName()};
        String shopText = String.format("%s　%s", Arrays.copyOf(shopNames, 2));
        Intrinsics.checkNotNullExpressionValue(shopText, "format(format, *args)");
        textView.setText(shopText);
        CharSequence label = data.getLabel();
        // A null or empty label hides the label view, so a recycled card never shows the previous
        // item's label.
        if (label == null || label.length() == 0) {
            this.binding.itemLabelTextView.setVisibility(View.GONE);
        } else {
            this.binding.itemLabelTextView.setVisibility(View.VISIBLE);
            this.binding.itemLabelTextView.setText(data.getLabel());
        }
        RequestManager requestManager = Glide.with(this.context);
        String squareImageUrl = data.getSquareImageUrl();
        // A missing image URL is passed to Glide as an empty string instead of null; the
        // placeholder drawable is set on the request either way.
        if (squareImageUrl == null) {
            squareImageUrl = "";
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(squareImageUrl).centerCrop()).placeholder(R.drawable.placeholder)).centerCrop()).into(this.binding.itemImageView);
        TextView textView2 = this.binding.itemPriceTextView;
        // "%,d" groups digits by the default locale, so a price value of 1980 shows as "1,980"
        // where the separator is a comma.
        String priceText = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(data.getPriceValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(priceText, "format(format, *args)");
        textView2.setText(priceText);
        // Made visible on every bind because the unknown-type branch below hides the card, and a
        // recycled holder would otherwise stay hidden for the next item.
        this.itemView.setVisibility(View.VISIBLE);
        int priceType = data.getPriceType();
        // Point prices show the point unit instead of yen and use the primary text colour; the tax
        // text is left unchanged in this branch.
        if (priceType == TaxType.POINT.getCode()) {
            this.binding.unitYenLayout.setVisibility(View.GONE);
            this.binding.unitPointLayout.setVisibility(View.VISIBLE);
            this.binding.itemPriceTextView.setTextColor(ContextCompat.getColor(this.context, R.color.text_primary));
            return;
        }
        // Both tax types show the yen unit with the price in light red and differ only in the tax
        // string.
        if (priceType == TaxType.TAX_INCLUDED.getCode()) {
            this.binding.unitYenLayout.setVisibility(View.VISIBLE);
            this.binding.unitPointLayout.setVisibility(View.GONE);
            this.binding.itemPriceTextView.setTextColor(ContextCompat.getColor(this.context, android.R.color.holo_red_light));
            this.binding.itemTaxTextView.setText(this.context.getResources().getString(R.string.zenvera_with_tax));
            return;
        }
        if (priceType == TaxType.TAX_EXCLUSION.getCode()) {
            this.binding.unitYenLayout.setVisibility(View.VISIBLE);
            this.binding.unitPointLayout.setVisibility(View.GONE);
            this.binding.itemPriceTextView.setTextColor(ContextCompat.getColor(this.context, android.R.color.holo_red_light));
            this.binding.itemTaxTextView.setText(this.context.getResources().getString(R.string.zenvera_without_tax));
            return;
        }
        // Any other price type code hides the card entirely.
        this.itemView.setVisibility(View.GONE);
    }
}
