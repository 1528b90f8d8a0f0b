/*
 * Static Dagger helper: ApiServiceFactory.provideArticleApi builds ArticleApi from the given
 * Retrofit, and a null result throws.
 */
package app.di;

import app.api.ArticleApi;

public abstract class ArticleApiProvider implements dagger.internal.Factory {
  public static ArticleApi provideArticleApiInstance(ApiServiceFactory $this, retrofit2.Retrofit retrofit) {
    return (ArticleApi) dagger.internal.Preconditions.checkNotNullFromProvides($this.provideArticleApi(retrofit));
  }
}
