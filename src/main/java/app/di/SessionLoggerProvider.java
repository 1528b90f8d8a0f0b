/*
 * Static Dagger helper that passes the Context, CommonPrefs, LoggingPrefs and EventListener
 * unchanged to PreferenceModule.provideSessionLogger and returns the AnalyticsTracker it builds;
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.di;

import android.content.Context;

import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.logging.AnalyticsTracker;
import app.logging.EventListener;

public abstract class SessionLoggerProvider implements dagger.internal.Factory {
  public static AnalyticsTracker provideSessionLoggerInstance(PreferenceModule instance,
      Context context, CommonPrefs commonPreference, LoggingPrefs sessionPreference,
      EventListener firebaseLogger) {
    return (AnalyticsTracker) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionLogger(context, commonPreference, sessionPreference, firebaseLogger));
  }
}
