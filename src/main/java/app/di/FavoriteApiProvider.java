/*
 * Static Dagger helper: ApiServiceFactory.provideFavoriteApi builds FavoriteApi from the given
 * Retrofit, and a null result throws.
 */
package app.di;

import app.api.FavoriteApi;

public abstract class FavoriteApiProvider implements dagger.internal.Factory {
  public static FavoriteApi provideFavoriteApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (FavoriteApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideFavoriteApi(retrofit));
  }
}
