package app.di;

import app.api.CategoryApi;

public abstract class CategoryApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the CategoryApi from the given retrofit.
   */
  public static CategoryApi provideCategoryApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (CategoryApi) fe.b_2.d($this.provideCategoryApi(retrofit));
  }
}
