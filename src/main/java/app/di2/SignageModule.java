/*
 * Builds a new BeaconSignageManager on each call from the context, beacon monitor, preferences,
 * notification API, result callback and tracker, passed in that order; SignageModuleProvider calls
 * it.
 */
package app.di2;

import android.content.Context;

import app.api.SignageNotificationApi;
import app.beacon.BeaconMonitor;
import app.history2.SignagePreferences;
import app.logging.AnalyticsTracker;
import app.logging.ResultCallback;

public final class SignageModule {

    public final BeaconSignageManager provideBeaconSignageManager(Context context, BeaconMonitor beaconMonitorManager, SignagePreferences signagePreference, SignageNotificationApi signageNotificationApi, ResultCallback signageLogger, AnalyticsTracker analyticsTracker) {
        return new BeaconSignageManager(context, beaconMonitorManager, signagePreference, signageNotificationApi, signageLogger, analyticsTracker);
    }
}
