/*
 * Supplies the beacon monitor to Dagger by calling ServicesModule's provider, then passes the
 * result through Dagger's non-null check before casting it back.
 */
package app.services;

import android.content.Context;

import app.beacon.BeaconMonitor;

public abstract class ServicesModuleFactory implements dagger.internal.Factory {
    /**
     * The beacon monitor from ServicesModule, passed through checkNotNullFromProvides.
     */
    public static BeaconMonitor create(ServicesModule module, Context context) {
        return (BeaconMonitor) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBeaconMonitor(context));
    }
}
