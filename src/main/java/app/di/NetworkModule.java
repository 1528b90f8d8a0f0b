package app.di;

import android.content.Context;

import api.ApiInterceptor;
import api.AuthInterceptor;
import app.api2.ApiUrls;
import app.config.UserAgentProvider;
import app.history2.CommonPrefs;
import app.logging.AnalyticsTracker;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

public final class NetworkModule {
  /**
   * Field names map to lower case with underscores, so a field userName reads and writes the JSON
   * key user_name.
   */
  public final Gson provideGson() {
    Gson gson = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();
    og.n_2.h(gson, "GsonBuilder()\n        .s…SCORES)\n        .create()");
    return gson;
  }

  public final eh.z_2 provideApiClient(Context context, CommonPrefs commonPreference, UserAgentProvider userAgentBuilder, AnalyticsTracker logger) {
    og.n_2.i(context, "context");
    og.n_2.i(commonPreference, "commonPreference");
    og.n_2.i(userAgentBuilder, "userAgentBuilder");
    og.n_2.i(logger, "logger");
    // Logging level NONE: HTTP traffic is not logged
    sh.a_2 loggingInterceptor = new sh.a_2(null, 1, null);
    loggingInterceptor.c(sh.a_2.a_3.NONE);

    // Interceptors are added in this order: logging, then AuthInterceptor (prefs and user agent),
    // then ApiInterceptor (context and logger).
    eh.z_2.a_2 client = new eh.z_2.a_2()
        .a(loggingInterceptor)
        .a(new AuthInterceptor(commonPreference, userAgentBuilder))
        .a(new ApiInterceptor(context, logger));

    // All three limits are 30 000 ms, which is 30 seconds each.
    return client.c(30_000, TimeUnit.MILLISECONDS)
        .J(30_000, TimeUnit.MILLISECONDS)
        .Q(30_000, TimeUnit.MILLISECONDS)
        .b();
  }

  public final retrofit2.Retrofit provideRetrofit(eh.z_2 client, Gson gson) {
    og.n_2.i(client, "client");
    og.n_2.i(gson, "gson");
    // The base URL is read from ApiUrls once, at build time, and JSON conversion uses the given
    // gson.
    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
            .g(client)
            .d(ApiUrls.INSTANCE.baseUrl())
            .a(ri.g_2.d())
            .b(si.a_2.f(gson))
            .e();
    og.n_2.h(retrofit, "Builder()\n            .c…on))\n            .build()");
    return retrofit;
  }

}
