/*
 * Immutable pair of a type string and an Android Location, both required to be non-null and read
 * back through getters. Equality and hashing use the Location object's own equals and hashCode,
 * combined with the type by the usual multiply-by-31 fold.
 */
package app.event;

import android.location.Location;
import kotlin.jvm.internal.Intrinsics;

public final class LocationBusEvent {
    private final Location currentLocation;
    private final String type;

    public LocationBusEvent(String type, Location currentLocation) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        this.type = type;
        // The Location reference is stored as passed, so the getter returns the same object the
        // caller supplied.
        this.currentLocation = currentLocation;
    }

    public final Location getCurrentLocation() {
        return this.currentLocation;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationBusEvent)) {
            return false;
        }
        LocationBusEvent locationBusEvent = (LocationBusEvent) other;
        return Intrinsics.areEqual(this.type, locationBusEvent.type) && Intrinsics.areEqual(this.currentLocation, locationBusEvent.currentLocation);
    }

    public int hashCode() {
        return (this.type.hashCode() * 31) + this.currentLocation.hashCode();
    }

    public String toString() {
        return "LocationBusEvent(type=" + this.type + ", currentLocation=" + this.currentLocation + ")";
    }
}
