/*
 * Static Dagger helper: ApiServiceFactory.provideFlyerApi builds FlyerApi from the given Retrofit;
 * null throws.
 */
package app.di;

import app.api.FlyerApi;

public abstract class FlyerApiProvider implements dagger.internal.Factory {
  public static FlyerApi provideFlyerApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (FlyerApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideFlyerApi(retrofit));
  }
}
