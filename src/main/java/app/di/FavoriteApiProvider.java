package app.di;

import app.api.FavoriteApi;

public abstract class FavoriteApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the FavoriteApi from the given retrofit.
   */
  public static FavoriteApi provideFavoriteApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (FavoriteApi) fe.b_2.d($this.provideFavoriteApi(retrofit));
  }
}
