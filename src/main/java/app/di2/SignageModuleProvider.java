/*
 * Static entry point that forwards its arguments to SignageModule.provideBeaconSignageManager and
 * checks the result for null before returning it.
 */
package app.di2;

import android.content.Context;

import app.api.SignageNotificationApi;
import app.beacon.BeaconMonitor;
import app.history2.SignagePreferences;
import app.logging.AnalyticsTracker;
import app.logging.ResultCallback;

public abstract class SignageModuleProvider implements dagger.internal.Factory {
    public static BeaconSignageManager provideSignage(SignageModule signageModule, Context context, BeaconMonitor beaconMonitor, SignagePreferences signagePreferences, SignageNotificationApi signageNotificationApi, ResultCallback resultCallback, AnalyticsTracker analyticsTracker) {
        // checkNotNullFromProvides throws on a null result. The module returns a freshly
        // constructed object, so the check passes.
        return (BeaconSignageManager) dagger.internal.Preconditions.checkNotNullFromProvides(signageModule.provideBeaconSignageManager(context, beaconMonitor, signagePreferences, signageNotificationApi, resultCallback, analyticsTracker));
    }
}
