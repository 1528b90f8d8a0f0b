/*
 * Shows one shop section as a titled grid of flyer products, built as a Groupie item over a
 * ShopRowBinding. Groupie calls bind, which hands off to bindItem. bindItem sets the title, picks
 * a column count from the device type and orientation, and fills the row's RecyclerView with a
 * FlyerProductAdapter. The click listener and favorite flag given to the constructor are passed
 * unchanged to every adapter it builds.
 */
package app.flyer.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShopRowBinding;
import flyer2.FlyerProductAdapter;
import flyer2.GridSpacingDecoration;
import util.ScreenUtils;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.flyer.ProductSectionDto;

public final class FlyerProductSectionItem extends com.xwray.groupie.viewbinding.BindableItem<ShopRowBinding> {
    private final ProductSectionDto data;
    private final boolean showFavorite;
    private final OnProductClickListener listener;

    /**
     * Callback passed straight into each FlyerProductAdapter built in bindItem, so what it
     * receives and when is decided by that adapter.
     */
    public interface OnProductClickListener {
        void onProductClick(FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean showFavorite);
    }

    @Override
    public void bind(ShopRowBinding shopRowBinding, int position) {
        // All binding work lives in bindItem, so it can also be called directly with the same
        // arguments.
        bindItem(shopRowBinding, position);
    }

    public FlyerProductSectionItem(ProductSectionDto data, boolean showFavorite, OnProductClickListener listener) {
        this.data = data;
        this.showFavorite = showFavorite;
        this.listener = listener;
    }

    public final ProductSectionDto getData() {
        return this.data;
    }

    /**
     * Re-run each time the row is bound, so it replaces the layout manager and adapter rather than
     * reusing the ones left on a recycled view.
     */
    public void bindItem(ShopRowBinding viewBinding, int position) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.shopNameText.setText(this.data.getText());
        List<FlyerProductDto> flyerProducts = this.data.getFlyerProducts();
        // Without products only the name is set, and the grid's adapter is cleared.
        if (flyerProducts == null) {
            viewBinding.recyclerRow.setAdapter(null);
            return;
        }
        // Column count depends on device type and orientation
        int spanCount;
        if (ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context)) {
            spanCount = 5;
        } else if (ScreenUtils.isTablet(context) && !ScreenUtils.isLandscape(context)) {
            spanCount = 3;
        } else {
            spanCount = 2;
        }
        RecyclerView recyclerRow = viewBinding.recyclerRow;
        // A fresh GridLayoutManager is set on each bind, so the column count follows the current
        // orientation, for example 5 after turning a tablet to landscape.
        recyclerRow.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerRow.setAdapter(new FlyerProductAdapter(flyerProducts, this.showFavorite, this.listener));
        // The spacing decoration is added only on the first bind of this view, because each added
        // decoration adds its own offsets and rebinding a recycled row would otherwise stack them.
        if (recyclerRow.getItemDecorationCount() == 0) {
            Resources resources = recyclerRow.getResources();
            recyclerRow.addItemDecoration(new GridSpacingDecoration(resources, spanCount, R.dimen.spacing_8dp));
        }
        recyclerRow.setFocusable(false);
        // With splitting off, a multi-touch gesture goes to one product cell only, so two products
        // can't be tapped at once.
        recyclerRow.setMotionEventSplittingEnabled(false);
    }

    @Override
    protected ShopRowBinding initializeViewBinding(View view) {
        ShopRowBinding bind = ShopRowBinding.bind(view);
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_recommend_shops_row;
    }
}
