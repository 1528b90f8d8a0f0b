/*
 * Binds one flyer product tile: its name, a shop label, a price string with digit grouping, and a
 * medium-width square image URL.
 */
package app.di2;

import android.view.View;

import app.core.BitmapUtils;
import app.signage.databinding.FlyerProductItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import androidx.viewbinding.ViewBinding;

import java.util.Arrays;

public final class FlyerProductItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final FlyerProductDto flyerProduct;

    public FlyerProductItem(FlyerProductDto flyerProductDto) {
        super();
        Intrinsics.checkNotNullParameter(flyerProductDto, "flyerProduct");
        this.flyerProduct = flyerProductDto;
    }

    @Override
    public void bind(ViewBinding binding, int position) {
        // The cast holds because initializeViewBinding always creates a FlyerProductItemBinding
        // for this item.
        bind((FlyerProductItemBinding) binding, position);
    }

    public void bind(FlyerProductItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.setName(this.flyerProduct.getName());
        // The label joins chain name and shop name with one space, so chain "A" and shop "B" give
        // "A B".
        viewBinding.setShopName(this.flyerProduct.getFlyerShop().getChainName() + " " + this.flyerProduct.getFlyerShop().getName());
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // The %,d pattern groups digits by the default locale, so 12800 shows as 12,800 where the
        // separator is a comma.
        String format = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(this.flyerProduct.getPriceValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        viewBinding.setPrice(format);
        BitmapUtils.Companion companion = BitmapUtils.Companion;
        String squareImageUrl = this.flyerProduct.getSquareImageUrl();
        // A missing square image URL becomes an empty string, so addWidthParameter always receives
        // a string.
        if (squareImageUrl == null) {
            squareImageUrl = "";
        }
        viewBinding.setImageUrl(companion.addWidthParameter(squareImageUrl, BitmapUtils.ImageWidth.MEDIUM));
    }

    @Override
    protected FlyerProductItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return FlyerProductItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        // Layout inflated for each product tile and wrapped by initializeViewBinding.
        return R.layout.item_flyer_product;
    }
}
