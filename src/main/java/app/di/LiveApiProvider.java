package app.di;

import app.api.LiveApi;

public abstract class LiveApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the LiveApi from the given retrofit.
   */
  public static LiveApi provideLiveApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (LiveApi) fe.b_2.d($this.provideLiveApi(retrofit));
  }
}
