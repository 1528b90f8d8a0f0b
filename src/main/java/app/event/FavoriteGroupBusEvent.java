/*
 * Immutable value naming a favorite group by id and name under a type string; type and name must
 * be non-null. The fields are private and are read only by equals, hashCode and toString, which
 * all use them in declaration order.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteGroupBusEvent {
    private final long groupId;
    private final String name;
    private final String type;

    public FavoriteGroupBusEvent(String type, long groupId, String name) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.groupId = groupId;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteGroupBusEvent)) {
            return false;
        }
        FavoriteGroupBusEvent favoriteGroupBusEvent = (FavoriteGroupBusEvent) other;
        return Intrinsics.areEqual(this.type, favoriteGroupBusEvent.type) && this.groupId == favoriteGroupBusEvent.groupId && Intrinsics.areEqual(this.name, favoriteGroupBusEvent.name);
    }

    public int hashCode() {
        // Example: type "a" (hash 97), groupId 0 and name "b" (hash 98) give (97*31 + 0)*31 + 98 =
        // 93315.
        return (((this.type.hashCode() * 31) + Long.hashCode(this.groupId)) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "FavoriteGroupBusEvent(type=" + this.type + ", groupId=" + this.groupId + ", name=" + this.name + ")";
    }
}
