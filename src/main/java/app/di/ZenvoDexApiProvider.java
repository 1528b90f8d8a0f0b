package app.di;

import app.api.ZenvoDexApi;

public abstract class ZenvoDexApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the ZenvoDexApi from the given retrofit.
   */
  public static ZenvoDexApi provideZenvoDexApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (ZenvoDexApi) fe.b_2.d($this.provideZenvoDexApi(retrofit));
  }
}
