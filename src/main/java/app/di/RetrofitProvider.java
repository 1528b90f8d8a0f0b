/*
 * Static Dagger helper returning the Retrofit that NetworkModule.provideRetrofit assembles from
 * the given OkHttpClient and Gson; a null result throws.
 */
package app.di;

import com.google.gson.Gson;

public abstract class RetrofitProvider implements dagger.internal.Factory {
  public static retrofit2.Retrofit provideRetrofitInstance(NetworkModule instance, okhttp3.OkHttpClient apiClient,
      Gson gson) {
    return (retrofit2.Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofit(apiClient, gson));
  }
}
