/*
 * Static Dagger helper: ApiServiceFactory.provideCurationsApi builds CurationApi from the given
 * Retrofit, and a null result throws.
 */
package app.di;

import app.api.CurationApi;

public abstract class CurationApiProvider implements dagger.internal.Factory {
  public static CurationApi provideCurationApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (CurationApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideCurationsApi(retrofit));
  }
}
