/*
 * Static Dagger helper: ApiServiceFactory.provideLiveApi builds LiveApi from the given Retrofit;
 * null throws.
 */
package app.di;

import app.api.LiveApi;

public abstract class LiveApiProvider implements dagger.internal.Factory {
  public static LiveApi provideLiveApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (LiveApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideLiveApi(retrofit));
  }
}
