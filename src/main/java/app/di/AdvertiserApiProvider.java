package app.di;

import app.api.AdvertiserApi;

public abstract class AdvertiserApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the AdvertiserApi from the given retrofit.
   */
  public static AdvertiserApi provideAdvertiserApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (AdvertiserApi) fe.b_2.d($this.provideAdvertiserApi(retrofit));
  }
}
