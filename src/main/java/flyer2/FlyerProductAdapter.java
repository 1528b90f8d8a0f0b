/*
 * Shows a fixed list of flyer products in a RecyclerView and reports taps to a listener.
 * onCreateViewHolder builds each FlyerProductViewHolder, and onBindViewHolder fills it. It also
 * attaches a click handler that passes the product, its shop and the showShopName flag to the
 * listener.
 */
package flyer2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listing.FlyerProductViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.flyer.recommend.FlyerProductSectionItem;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;

public final class FlyerProductAdapter extends RecyclerView.Adapter {
    private final List items;
    private final FlyerProductSectionItem.OnProductClickListener listener;
    /**
     * Not used for layout here; it is only forwarded to the listener with each tap.
     */
    private final boolean showShopName;
    public FlyerProductAdapter(List data, boolean showShopName, FlyerProductSectionItem.OnProductClickListener listener) {
        super();

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.items = data;
        this.showShopName = showShopName;
        this.listener = listener;
    }

    private static final void onProductClick(FlyerProductAdapter this$0, FlyerProductDto item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$product");

        this$0.listener.onProductClick(item, item.getFlyerShop(), this$0.showShopName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Both casts rely on the list holding FlyerProductDto items and on onCreateViewHolder
        // creating every holder.
        FlyerProductDto item = (FlyerProductDto)this.items.get(position);
        ((FlyerProductViewHolder)holder).bindProduct(item);

        FlyerProductAdapter flyerProductAdapter = this;
        // The handler is replaced on each bind, so a recycled view reports the product it
        // currently shows.
        holder.itemView.setOnClickListener(it -> FlyerProductAdapter.onProductClick(flyerProductAdapter, item, it));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return FlyerProductViewHolder.Companion.create(parent);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
