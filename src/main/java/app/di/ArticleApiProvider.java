package app.di;

import app.api.ArticleApi;

public abstract class ArticleApiProvider implements ag.a_2 {
  /**
   * Static factory: ApiServiceFactory builds the ArticleApi from the given retrofit.
   */
  public static ArticleApi provideArticleApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (ArticleApi) fe.b_2.d($this.provideArticleApi(retrofit));
  }
}
