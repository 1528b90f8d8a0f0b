/*
 * Static Dagger helper: ApiServiceFactory.provideLoginApi builds SigninApi from the given
 * Retrofit, and a null result throws.
 */
package app.di;

import app.api.SigninApi;

public abstract class SigninApiProvider implements dagger.internal.Factory {
  public static SigninApi provideSigninApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (SigninApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideLoginApi(retrofit));
  }
}
