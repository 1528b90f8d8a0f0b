package app.di;

import app.api.HomeApi;

public abstract class HomeApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the HomeApi from the given retrofit.
   */
  public static HomeApi provideHomeApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (HomeApi) fe.b_2.d($this.provideHomeApi(retrofit));
  }
}
