package app.di;

import com.google.gson.Gson;

public abstract class RetrofitProvider implements ag.a_2 {
  /**
   * Each call builds a new retrofit instance over the given client and gson.
   */
  public static retrofit2.Retrofit provideRetrofitInstance(NetworkModule instance, eh.z_2 apiClient,
      Gson gson) {
    return (retrofit2.Retrofit) fe.b_2.d(instance.provideRetrofit(apiClient, gson));
  }
}
