package app.services;

import android.content.Context;

import app.beacon.BeaconMonitor;

/**
 * Provides the beacon monitor, built on the application context.
 */
public final class ServicesModule {
    public final BeaconMonitor provideBeaconMonitor(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new BeaconMonitor(context);
    }
}
