package app.di;

import com.google.gson.Gson;

public abstract class GsonProvider implements ag.a_2 {
  /**
   * Each call builds a new Gson through NetworkModule.provideGson.
   */
  public static Gson provideGsonInstance(NetworkModule instance) {
    return (Gson) fe.b_2.d(instance.provideGson());
  }
}
