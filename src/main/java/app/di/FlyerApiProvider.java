package app.di;

import app.api.FlyerApi;

public abstract class FlyerApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the FlyerApi from the given retrofit.
   */
  public static FlyerApi provideFlyerApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (FlyerApi) fe.b_2.d($this.provideFlyerApi(retrofit));
  }
}
