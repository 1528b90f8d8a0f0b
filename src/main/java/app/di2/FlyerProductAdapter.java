/*
 * Binds one grid cell whose nested RecyclerView lists the flyer products, one FlyerProductItem
 * each, and reports taps to onItemClick as a position. The parent GridAdapter is built with the
 * context and the value 2. Its bindGrid runs first, and then this class adds the nested adapter,
 * padding and spacing.
 */
package app.di2;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import databinding.GridBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import androidx.viewbinding.ViewBinding;

public final class FlyerProductAdapter extends GridAdapter {
    /**
     * Kept for reading dimension resources during binding.
     */
    private final Context context2;
    private final List<FlyerProductDto> flyerProducts;
    /**
     * Receives the tapped product's position in the nested list, which follows flyerProducts
     * order.
     */
    private final Function1<? super Integer, Unit> onItemClick;

    public FlyerProductAdapter(Context context, List<FlyerProductDto> flyerProducts, Function1<? super Integer, Unit> onItemClick) {
        super(context, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(flyerProducts, "flyerProducts");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.context2 = context;
        this.flyerProducts = flyerProducts;
        this.onItemClick = onItemClick;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast holds because this grid item is bound through GridBinding.
        bindGrid((GridBinding) binding, position);
    }

    @Override
    public void bindGrid(GridBinding flyerProductsBinding, int position) {
        Intrinsics.checkNotNullParameter(flyerProductsBinding, "viewBinding");
        super.bindGrid(flyerProductsBinding, position);
        // A fresh GroupAdapter is built on every bind and holds items for the whole current list.
        com.xwray.groupie.GroupAdapter baseAdapter = new com.xwray.groupie.GroupAdapter();
        Iterable<FlyerProductDto> iterable = this.flyerProducts;
        // Pre-sized to the list size; collectionSizeOrDefault falls back to 10 only for iterables
        // that are not collections.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FlyerProductDto flyerProduct : iterable) {
            arrayList.add(new FlyerProductItem(flyerProduct));
        }
        baseAdapter.update(arrayList);
        // Clicks forward to onItemClick with the value baseAdapter.getAdapterPosition gives for the tapped item.
        // The tapped view is ignored.
        baseAdapter.setOnItemClickListener((item, view) -> bindGrid$lambda$2$lambda$1(this, baseAdapter, item, view));
        // Spacing and padding come from dimension resources, so they follow the screen density.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(this.context2.getResources().getDimensionPixelSize(R.dimen.grid_spacing));
        flyerProductsBinding.recyclerView.setPadding(this.context2.getResources().getDimensionPixelSize(R.dimen.grid_padding_start), this.context2.getResources().getDimensionPixelSize(R.dimen.grid_padding_top), this.context2.getResources().getDimensionPixelSize(R.dimen.grid_padding_end), this.context2.getResources().getDimensionPixelSize(R.dimen.grid_padding_bottom));
        flyerProductsBinding.recyclerView.addItemDecoration(spacingItemDecoration);
        flyerProductsBinding.recyclerView.setAdapter(baseAdapter);
    }

    /**
     * Example: tapping the third product passes 2, its position in the nested adapter.
     */
    private static final void bindGrid$lambda$2$lambda$1(FlyerProductAdapter flyerProductAdapter, com.xwray.groupie.GroupAdapter baseAdapter, com.xwray.groupie.Item item, View view) {
        Intrinsics.checkNotNullParameter(flyerProductAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        flyerProductAdapter.onItemClick.invoke(baseAdapter.getAdapterPosition(item));
    }
}
