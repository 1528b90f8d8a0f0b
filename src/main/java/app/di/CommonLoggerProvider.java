/*
 * Static Dagger helper exposing PreferenceModule.provideLogger, which creates a new NoOpTracker on
 * each call, as the Tracker.
 */
package app.di;

import app.logging.Tracker;

public abstract class CommonLoggerProvider implements dagger.internal.Factory {
  public static Tracker provideCommonLogger(PreferenceModule instance) {
    return (Tracker) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
