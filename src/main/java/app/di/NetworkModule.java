/*
 * Builds the networking stack. provideGson makes the JSON mapper, and provideApiClient makes the
 * OkHttpClient with three interceptors and fixed timeouts. provideRetrofit joins both with the
 * base URL into the Retrofit from which the API factories build their services.
 */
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
  public final Gson provideGson() {
    // Underscore naming maps a Java field recipeId to the JSON key recipe_id in both directions.
    Gson gson = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n        .s…SCORES)\n        .create()");
    return gson;
  }

  public final okhttp3.OkHttpClient provideApiClient(Context context, CommonPrefs commonPreference, UserAgentProvider userAgentBuilder, AnalyticsTracker logger) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAgentBuilder, "userAgentBuilder");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
    // Logging level NONE: HTTP traffic is not logged
    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

    // Application interceptors run in the order they are added, so a request passes the logging
    // interceptor, then AuthInterceptor, then ApiInterceptor.
    okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(new AuthInterceptor(commonPreference, userAgentBuilder))
        .addInterceptor(new ApiInterceptor(context, logger));

    // The connect, read and write limits are each 30000 ms, that is 30 seconds; a step that
    // exceeds its limit fails the call with a timeout.
    return client.connectTimeout(30000, TimeUnit.MILLISECONDS)
        .readTimeout(30000, TimeUnit.MILLISECONDS)
        .writeTimeout(30000, TimeUnit.MILLISECONDS)
        .build();
  }

  public final retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient client, Gson gson) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
    // The RxJava2 adapter lets service methods return RxJava2 types. The converter uses the Gson
    // passed in, so its naming rule applies to converted bodies. Retrofit rejects a base URL that
    // does not end in a slash.
    retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
            .client(client)
            .baseUrl(ApiUrls.urls.getBaseUrl())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .c…on))\n            .build()");
    return retrofit;
  }

}
