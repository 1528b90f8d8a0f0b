/*
 * Immutable event carrying a type tag, a shop object and a follow flag, compared and hashed by all
 * three.
 */
package app.event;

import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

import kotlin.jvm.internal.Intrinsics;

public final class ShopFollowBusEvent {
    private final FlyerShopDto data;
    private final boolean follow;
    private final String type;

    public ShopFollowBusEvent(String type, FlyerShopDto flyerShopDto, boolean follow) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null shop throws, with the message naming the parameter "data".
        Intrinsics.checkNotNullParameter(flyerShopDto, "data");
        this.type = type;
        this.data = flyerShopDto;
        this.follow = follow;
    }

    public final FlyerShopDto getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopFollowBusEvent)) {
            return false;
        }
        ShopFollowBusEvent other = (ShopFollowBusEvent) obj;
        // The shop object's own equals decides whether two events refer to the same shop.
        return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.data, other.data) && this.follow == other.follow;
    }

    public int hashCode() {
        // The boolean is added last as 1 or 0, so flipping follow alone changes the hash by
        // exactly 1.
        return (((this.type.hashCode() * 31) + this.data.hashCode()) * 31) + (this.follow ? 1 : 0);
    }

    public String toString() {
        return "ShopFollowBusEvent(type=" + this.type + ", data=" + this.data + ", isFollow=" + this.follow + ')';
    }
}
