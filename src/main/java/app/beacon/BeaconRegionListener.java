package app.beacon;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.Region;
import org.jetbrains.annotations.NotNull;

public interface BeaconRegionListener {

    void didEnterRegion(@NotNull Region region);

    void didExitRegion(@NotNull Region region);

    void didRangeBeaconsInRegion(@NotNull Collection beacons, @NotNull Region region);

    /**
     * The enter and exit defaults only null-check the region. Ranging has no default, so every
     * implementer has to handle it.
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
