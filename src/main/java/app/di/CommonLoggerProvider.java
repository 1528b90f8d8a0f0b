package app.di;

import app.logging.Tracker;

public abstract class CommonLoggerProvider implements ag.a_2 {
  /**
   * Tracker comes from PreferenceModule.provideLogger, which returns a NoOpTracker.
   */
  public static Tracker provideCommonLogger(PreferenceModule instance) {
    return (Tracker) fe.b_2.d(instance.provideLogger());
  }
}
