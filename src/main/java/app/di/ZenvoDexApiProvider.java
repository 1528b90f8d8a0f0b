package app.di;

import app.api.ZenvoDexApi;

public abstract class ZenvoDexApiProvider implements dagger.internal.Factory {
  /**
   * Static factory: ApiServiceFactory builds the ZenvoDexApi from the given retrofit.
   */
  public static ZenvoDexApi provideZenvoDexApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (ZenvoDexApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideZenvoDexApi(retrofit));
  }
}
