/*
 * Immutable value linking a flyer product to a shop under a type string, plus a footer display
 * flag. All three object fields must be non-null at construction, and the getters return the
 * stored references. Equality and hashing use the product's and the shop's own equals and
 * hashCode, then add the type and the flag, so two events match only when all four parts match.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class FlyerProductShopBusEvent {
    private final boolean isShowFooter;
    private final FlyerProductDto product;
    private final FlyerShopDto shop;
    private final String type;

    public FlyerProductShopBusEvent(String type, FlyerProductDto product, FlyerShopDto shop, boolean isShowFooter) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first of "type", "product" and "shop".
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(shop, "shop");
        this.type = type;
        this.product = product;
        this.shop = shop;
        this.isShowFooter = isShowFooter;
    }

    public final FlyerProductDto getProduct() {
        return this.product;
    }

    public final FlyerShopDto getShop() {
        return this.shop;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getIsShowFooter() {
        return this.isShowFooter;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlyerProductShopBusEvent)) {
            return false;
        }
        FlyerProductShopBusEvent flyerProductShopBusEvent = (FlyerProductShopBusEvent) other;
        return Intrinsics.areEqual(this.type, flyerProductShopBusEvent.type) && Intrinsics.areEqual(this.product, flyerProductShopBusEvent.product) && Intrinsics.areEqual(this.shop, flyerProductShopBusEvent.shop) && this.isShowFooter == flyerProductShopBusEvent.isShowFooter;
    }

    public int hashCode() {
        // After the last multiply by 31, the flag adds 1 when true and 0 when false.
        return (((((this.type.hashCode() * 31) + this.product.hashCode()) * 31) + this.shop.hashCode()) * 31) + (this.isShowFooter ? 1 : 0);
    }

    public String toString() {
        return "FlyerProductShopBusEvent(type=" + this.type + ", product=" + this.product + ", shop=" + this.shop + ", isShowFooter=" + this.isShowFooter + ")";
    }
}
