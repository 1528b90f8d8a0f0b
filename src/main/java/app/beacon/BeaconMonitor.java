/*
 * Wraps the application-wide AltBeacon BeaconManager. The constructor installs a single parser
 * layout and registers this object for region and ranging callbacks, so the manager's events come
 * back through the overridden notifier methods. Callers choose regions with startMonitoring or
 * updateMonitoredUuids. State 1 for a region starts ranging and state 0 stops it. Enter, exit and
 * non-empty ranging results go to the one optional BeaconRegionListener set through setListener.
 * The monitored regions live only in the manager's set, which this class reads back when it
 * compares or stops regions.
 */
package app.beacon;

import android.content.Context;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeaconMonitor implements MonitorNotifier, RangeNotifier {

    public static final BeaconMonitorCompanion Companion = new BeaconMonitorCompanion(null);
    /**
     * Obtained through getInstanceForApplication, so any other code that gets the manager the same
     * way shares this instance and these parser and notifier changes.
     */
    private final BeaconManager beaconManager;
    private BeaconRegionListener listener;

    public BeaconMonitor(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final BeaconManager instanceForApplication = BeaconManager.getInstanceForApplication(context);
        Intrinsics.checkNotNullExpressionValue(instanceForApplication, "getInstanceForApplication(context)");
        this.beaconManager = instanceForApplication;
        // Clearing first leaves the layout added below as the only parser; without it, that layout
        // would be added alongside any parsers already registered.
        instanceForApplication.getBeaconParsers().clear();
        this.beaconManager.getBeaconParsers().add((new BeaconParser()).setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Both the range notifier and the monitor notifier are registered here.
        this.beaconManager.addRangeNotifier(this);
        this.beaconManager.addMonitorNotifier(this);
    }

    // Passes null for every optional argument whose bit is set in the mask.
    public static void startMonitoringWithDefaults(BeaconMonitor monitor, String id, String uuid, String major, String minor, int mask, Object marker) {
        // Bits 2, 4 and 8 clear uuid, major and minor; id is always passed. For example, mask 12
        // (4 | 8) keeps uuid and nulls major and minor.
        monitor.startMonitoring(id, (mask & 2) != 0 ? null : uuid, (mask & 4) != 0 ? null : major, (mask & 8) != 0 ? null : minor);
    }

    public final boolean isBluetoothAvailable() {
        try {
            // Only a result equal to Boolean.TRUE gives true; false, null or any thrown exception
            // gives false.
            return Intrinsics.areEqual(this.beaconManager.checkAvailability(), Boolean.TRUE);
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean isBluetoothSupported() {
        try {
            this.beaconManager.checkAvailability();
            return true;
        } catch (Throwable e) {
            // Only BleNotAvailableException counts as unsupported, so any other exception still
            // reports the device as supported.
            return !(e instanceof BleNotAvailableException);
        }
    }

    public final void updateMonitoredUuids(@NotNull List uuids) {
        Intrinsics.checkNotNullParameter(uuids, "uuids");
        final Collection<Region> monitoredRegions = this.beaconManager.getMonitoredRegions();
        Intrinsics.checkNotNullExpressionValue(monitoredRegions, "beaconManager.monitoredRegions");
        final Collection currentUuids = new ArrayList(CollectionsKt.collectionSizeOrDefault(monitoredRegions, 10));
        for (Region region : monitoredRegions) {
            // Collects the first identifier of each monitored region, the one that
            // updateMonitoredUuids fills with the uuid.
            currentUuids.add(region.getId1());
        }
        final Iterable<String> requestedUuids = uuids;
        final Collection requestedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(requestedUuids, 10));
        for (String uuid : requestedUuids) {
            requestedIds.add(Identifier.parse(uuid));
        }
        // Nothing to do when the monitored set already matches the requested one.
        if (Intrinsics.areEqual(CollectionsKt.toSet(requestedIds), CollectionsKt.toSet(currentUuids))) {
            return;
        }
        // The region set is rebuilt in full: every current region stops, including any whose uuid
        // is still requested.
        stopAllRegions();
        for (String uuid : requestedUuids) {
            // Each uuid becomes both the region id and its first identifier, and mask 12 leaves
            // major and minor null so they match any value.
            startMonitoringWithDefaults(this, uuid, uuid, null, null, 12, null);
        }
    }

    public final void setListener(@Nullable BeaconRegionListener listener) {
        this.listener = listener;
    }

    @Override
    public void didDetermineStateForRegion(int state, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        // 1 and 0 are MonitorNotifier.INSIDE and OUTSIDE, so ranging runs only while the device is
        // inside the region; any other state is ignored.
        switch (state) {
            case 0:
                this.stopRanging(region);
                break;
            case 1:
                this.startRanging(region);
                break;
            default:
                break;
        }
    }

    @Override
    public void didEnterRegion(@NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        // The listener is read once into a local, so a concurrent setListener(null) cannot clear
        // it between the check and the call.
        final BeaconRegionListener listener = this.listener;
        if (listener != null) {
            listener.didEnterRegion(region);
        }
    }

    @Override
    public void didExitRegion(@NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        final BeaconRegionListener listener = this.listener;
        if (listener != null) {
            listener.didExitRegion(region);
        }
    }

    @Override
    public void didRangeBeaconsInRegion(@NotNull Collection beacons, @NotNull Region region) {
        Intrinsics.checkNotNullParameter(beacons, "beacons");
        Intrinsics.checkNotNullParameter(region, "region");
        Iterable beaconIterable = (Iterable) beacons;
        Collection visibleBeacons = new ArrayList();
        for (Object beacon : beaconIterable) {
            // Beacons reporting an RSSI of 0 are dropped. If every beacon is dropped, the method
            // returns before the listener, so it never receives an empty collection.
            if (((Beacon) beacon).getRssi() != 0) {
                visibleBeacons.add(beacon);
            }
        }
        final List beaconList = (List) visibleBeacons;
        if (beaconList.isEmpty()) {
            return;
        }
        final BeaconRegionListener listener = this.listener;
        if (listener != null) {
            listener.didRangeBeaconsInRegion(beaconList, region);
        }
    }

    public final void startMonitoring(@NotNull String id, @Nullable String uuid, @Nullable String major, @Nullable String minor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Identifier uuidIdentifier = uuid != null ? Identifier.parse(uuid) : null;
        Identifier majorIdentifier = major != null ? Identifier.parse(major) : null;
        Identifier minorIdentifier = minor != null ? Identifier.parse(minor) : null;
        // A null identifier leaves that part of the region unrestricted.
        final Region region = new Region(id, uuidIdentifier, majorIdentifier, minorIdentifier);
        this.beaconManager.startMonitoring(region);
        // Ranging starts at once, without waiting for an inside state; a later state 0 callback
        // stops it through stopRanging.
        this.beaconManager.startRangingBeacons(region);
    }

    public final void startRanging(@NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        // Failures are caught and dropped, so this never throws and callers cannot
        // tell whether it succeeded.
        try {
            this.beaconManager.startRangingBeacons(region);
        } catch (Throwable e) {
        }
    }

    public final void stopRegion(@NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        // Ranging stops, and the region is removed from the manager's monitored set.
        this.stopRanging(region);
        // Ranging is stopped before monitoring, so the region stops producing range callbacks as
        // well as state changes.
        this.beaconManager.stopMonitoring(region);
    }

    public final void stopAllRegions() {
        final Collection<Region> monitoredRegions = this.beaconManager.getMonitoredRegions();
        Intrinsics.checkNotNullExpressionValue(monitoredRegions, "beaconManager.monitoredRegions");
        for (Region region : monitoredRegions) {
            Intrinsics.checkNotNullExpressionValue(region, "it");
            this.stopRegion(region);
        }
    }

    public final void stopRanging(@NotNull Region region) {
        Intrinsics.checkNotNullParameter(region, "region");
        try {
            // As in startRanging, any failure is swallowed.
            this.beaconManager.stopRangingBeacons(region);
        } catch (Throwable e) {
        }
    }

    /**
     * Holds no state or methods; the static Companion field is the only instance created here.
     */
    public static final class BeaconMonitorCompanion {

        public BeaconMonitorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private BeaconMonitorCompanion() {}
    }
}
