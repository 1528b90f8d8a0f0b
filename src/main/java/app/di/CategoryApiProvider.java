/*
 * Static Dagger helper: ApiServiceFactory.provideCategoryApi builds CategoryApi from the given
 * Retrofit, and a null result throws.
 */
package app.di;

import app.api.CategoryApi;

public abstract class CategoryApiProvider implements dagger.internal.Factory {
  public static CategoryApi provideCategoryApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (CategoryApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideCategoryApi(retrofit));
  }
}
