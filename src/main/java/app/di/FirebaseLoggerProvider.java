package app.di;

import android.content.Context;

import app.logging.EventListener;

public abstract class FirebaseLoggerProvider implements ag.a_2 {
  /**
   * EventListener comes from PreferenceModule.provideFirebaseLogger, which builds a
   * FirebaseAnalyticsTracker.
   */
  public static EventListener provideFirebaseLoggerInstance(PreferenceModule instance,
      Context context) {
    return (EventListener) fe.b_2.d(instance.provideFirebaseLogger(context));
  }
}
