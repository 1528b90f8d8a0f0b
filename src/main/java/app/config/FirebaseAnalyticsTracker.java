package app.config;

import android.content.Context;
import android.os.Bundle;

import app.logging.EventListener;
import timber.log.Timber;

/**
 * The analytics events' sink. The analytics service lies outside this machine, and the measurement
 * SDK's internals are not on the class path, so each event, timing, error and screen is written to the log.
 */
public final class FirebaseAnalyticsTracker implements EventListener {
    private final Context context;

    public FirebaseAnalyticsTracker(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        Timber.d("event %s %s", name, params);
    }

    @Override
    public void onTimeSpent(long time) {
        Timber.d("time spent %d", time);
    }

    @Override
    public void onError(Exception e) {
        Timber.w(e, "error");
    }

    @Override
    public void onScreen(String screen) {
        Timber.d("screen %s", screen);
    }
}
