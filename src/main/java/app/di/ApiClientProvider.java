/*
 * Static Dagger helper that hands its four dependencies unchanged to
 * NetworkModule.provideApiClient; checkNotNullFromProvides throws NullPointerException if the
 * module returns null, so injection never receives a null client.
 */
package app.di;

import android.content.Context;

import app.config.UserAgentProvider;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;

public abstract class ApiClientProvider implements dagger.internal.Factory {
  public static okhttp3.OkHttpClient provideApiClientInstance(NetworkModule instance, Context context,
      CommonPrefs commonPreference, UserAgentProvider userAgentBuilder, AnalyticsTracker logger) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiClient(context, commonPreference, userAgentBuilder, logger));
  }
}
