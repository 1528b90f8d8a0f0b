/*
 * Static Dagger helper exposing the FirebaseAnalyticsTracker that
 * PreferenceModule.provideFirebaseLogger builds from the Context as an EventListener; null throws.
 */
package app.di;

import android.content.Context;

import app.logging.EventListener;

public abstract class FirebaseLoggerProvider implements dagger.internal.Factory {
  public static EventListener provideFirebaseLoggerInstance(PreferenceModule instance,
      Context context) {
    return (EventListener) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirebaseLogger(context));
  }
}
