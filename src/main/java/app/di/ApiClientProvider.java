package app.di;

import android.content.Context;

import app.config.UserAgentProvider;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

public abstract class ApiClientProvider implements ag.a_2 {
  /**
   * Passes all four dependencies to NetworkModule.provideApiClient, so each call builds a new
   * client with new interceptors.
   */
  public static eh.z_2 provideApiClientInstance(NetworkModule instance, Context context,
      CommonPrefs commonPreference, UserAgentProvider userAgentBuilder, AnalyticsTracker logger) {
    return (eh.z_2) fe.b_2.d(instance.provideApiClient(context, commonPreference, userAgentBuilder, logger));
  }
}
