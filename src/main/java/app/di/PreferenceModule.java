package app.di;

import android.content.Context;

import app.config.FirebaseAnalyticsTracker;
import app.config.NoOpLogger;
import app.config.NoOpTracker;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.logging.AnalyticsTracker;
import app.logging.EventListener;
import app.logging.ResultCallback;
import app.logging.Tracker;

public final class PreferenceModule {
  /**
   * Tracker resolves to a NoOpTracker, with a new one on each call.
   */
  public final Tracker provideLogger() {
    return new NoOpTracker();
  }

  /**
   * AnalyticsTracker is built from both preference stores and the EventListener, so all three must
   * be resolvable first.
   */
  public final AnalyticsTracker provideSessionLogger(Context context,
      CommonPrefs commonPreference, LoggingPrefs sessionPreference, EventListener firebaseLogger) {
    og.n_2.i(context, "context");
    og.n_2.i(commonPreference, "commonPreference");
    og.n_2.i(sessionPreference, "sessionPreference");
    og.n_2.i(firebaseLogger, "firebaseLogger");
    return new AnalyticsTracker(context, commonPreference, sessionPreference, firebaseLogger);
  }

  public final EventListener provideFirebaseLogger(Context context) {
    og.n_2.i(context, "context");
    return new FirebaseAnalyticsTracker(context);
  }

  /**
   * ResultCallback resolves to a new NoOpLogger on each call.
   */
  public final ResultCallback provideCrashLogger() {
    return new NoOpLogger();
  }
}
