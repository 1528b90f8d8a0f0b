/*
 * Static Dagger helper: ApiServiceFactory builds AdvertiserApi from the given Retrofit, and
 * checkNotNullFromProvides throws if the result is null.
 */
package app.di;

import app.api.AdvertiserApi;

public abstract class AdvertiserApiProvider implements dagger.internal.Factory {
  public static AdvertiserApi provideAdvertiserApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (AdvertiserApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideAdvertiserApi(retrofit));
  }
}
