/*
 * Static Dagger helper: ApiServiceFactory.provideHomeApi builds HomeApi from the given Retrofit;
 * null throws.
 */
package app.di;

import app.api.HomeApi;

public abstract class HomeApiProvider implements dagger.internal.Factory {
  public static HomeApi provideHomeApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (HomeApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideHomeApi(retrofit));
  }
}
