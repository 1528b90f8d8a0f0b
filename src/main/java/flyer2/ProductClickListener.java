/*
 * Forwards product taps from the product section to the shared event bus so other code can act on
 * them.
 */
package flyer2;

import app.event.EventRelay;
import app.event.FlyerProductShopBusEvent;

import kotlin.jvm.internal.Intrinsics;

import app.flyer.recommend.FlyerProductSectionItem;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

/**
 * Forwards taps as ZENVERA_PRODUCT_CLICK with product, shop and the flag unchanged. Nothing is
 * handled here.
 */
public final class ProductClickListener implements FlyerProductSectionItem.OnProductClickListener {
    ProductClickListener() {
    }

    @Override
    public void onProductClick(FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean isShopImageIconTapped) {
        // Null product or shop arguments throw before anything is posted.
        Intrinsics.checkNotNullParameter(flyerProductDto, "product");
        Intrinsics.checkNotNullParameter(flyerShopDto, "shop");
        EventRelay.INSTANCE.getBus().post(new FlyerProductShopBusEvent("ZENVERA_PRODUCT_CLICK", flyerProductDto, flyerShopDto, isShopImageIconTapped));
    }
}
