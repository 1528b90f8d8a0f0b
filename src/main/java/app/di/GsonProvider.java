/*
 * Static Dagger helper returning NetworkModule's underscore-naming Gson; a null result throws.
 */
package app.di;

import com.google.gson.Gson;

public abstract class GsonProvider implements dagger.internal.Factory {
  public static Gson provideGsonInstance(NetworkModule instance) {
    return (Gson) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
