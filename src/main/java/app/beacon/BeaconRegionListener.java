/*
 * Receives the region events that BeaconMonitor forwards. Only didRangeBeaconsInRegion must be
 * implemented, because the enter and exit defaults call static helpers that only check that the
 * region is non-null and then do nothing.
 */
package app.beacon;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.jetbrains.annotations.NotNull;

public interface BeaconRegionListener {

    default void didEnterRegion(@NotNull Region region) {
        BeaconRegionListenerDefaults.didEnterRegion(this, region);
    }

    default void didExitRegion(@NotNull Region region) {
        BeaconRegionListenerDefaults.didExitRegion(this, region);
    }

    void didRangeBeaconsInRegion(@NotNull Collection<Beacon> beacons, @NotNull Region region);

    /**
     * The static helpers take the listener as an explicit parameter and ignore it, so the defaults
     * have no effect.
     */
    abstract class BeaconRegionListenerDefaults {

        public static void didEnterRegion(final BeaconRegionListener $this, @NotNull final Region region) {
            Intrinsics.checkNotNullParameter(region, "region");
        }

        public static void didExitRegion(final BeaconRegionListener $this, @NotNull final Region region) {
            Intrinsics.checkNotNullParameter(region, "region");
        }

    }

}
