package app.di;

import app.api.SigninApi;

public abstract class SigninApiProvider implements ag.a_2 {
  /**
   * SigninApi is created by ApiServiceFactory.provideLoginApi from the given retrofit.
   */
  public static SigninApi provideSigninApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (SigninApi) fe.b_2.d($this.provideLoginApi(retrofit));
  }
}
