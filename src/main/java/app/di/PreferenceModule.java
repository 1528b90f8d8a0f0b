/*
 * Supplies the logging objects. provideLogger and provideCrashLogger return no-op implementations,
 * and provideFirebaseLogger wraps the Context in a FirebaseAnalyticsTracker. provideSessionLogger
 * combines the Context, both preference stores and that EventListener into an AnalyticsTracker.
 * Every method creates a new object per call.
 */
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
  public final Tracker provideLogger() {
    return new NoOpTracker();
  }

  public final AnalyticsTracker provideSessionLogger(Context context,
      CommonPrefs commonPreference, LoggingPrefs sessionPreference, EventListener firebaseLogger) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionPreference, "sessionPreference");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseLogger, "firebaseLogger");
    // firebaseLogger has the EventListener type that provideFirebaseLogger returns, so the session
    // logger needs that object provided first.
    return new AnalyticsTracker(context, commonPreference, sessionPreference, firebaseLogger);
  }

  public final EventListener provideFirebaseLogger(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return new FirebaseAnalyticsTracker(context);
  }

  public final ResultCallback provideCrashLogger() {
    return new NoOpLogger();
  }
}
