package app.di;

import app.api.CurationApi;

public abstract class CurationApiProvider implements ag.a_2 {
  /**
   * CurationApi comes from ApiServiceFactory.provideCurationsApi with the given retrofit.
   */
  public static CurationApi provideCurationApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (CurationApi) fe.b_2.d($this.provideCurationsApi(retrofit));
  }
}
