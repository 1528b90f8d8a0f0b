/*
 * Immutable value holding a type string, a shop id string and a follow flag, all readable through
 * getters. type and shopId must be non-null; equals, hashCode and toString cover the three fields
 * in declaration order.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class FlyerFollowBusEvent {
    private final boolean follow;
    private final String shopId;
    private final String type;

    public FlyerFollowBusEvent(String type, String shopId, boolean follow) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        this.type = type;
        this.shopId = shopId;
        this.follow = follow;
    }

    public final boolean getFollow() {
        return this.follow;
    }

    public final String getShopId() {
        return this.shopId;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlyerFollowBusEvent)) {
            return false;
        }
        FlyerFollowBusEvent flyerFollowBusEvent = (FlyerFollowBusEvent) other;
        // shopId is compared by its characters, not by reference, so ids built separately with the
        // same text still match.
        return Intrinsics.areEqual(this.type, flyerFollowBusEvent.type) && Intrinsics.areEqual(this.shopId, flyerFollowBusEvent.shopId) && this.follow == flyerFollowBusEvent.follow;
    }

    public int hashCode() {
        // Example: type "a", shopId "b" and follow true give (97*31 + 98)*31 + 1 = 96256.
        return (((this.type.hashCode() * 31) + this.shopId.hashCode()) * 31) + (this.follow ? 1 : 0);
    }

    public String toString() {
        return "FlyerFollowBusEvent(type=" + this.type + ", shopId=" + this.shopId + ", follow=" + this.follow + ")";
    }
}
