/*
 * Declares two Retrofit suspend calls, one fetching a single article by id and one paging the
 * article list with page and per. Both yield the decoded BaseResponse body, not a Response
 * wrapper.
 */
package app.api;

import java.util.List;

import tv.every.delishkitchen.core.model.BaseResponse;
import tv.every.delishkitchen.core.model.article.ArticleDto;
import tv.every.delishkitchen.core.model.article.ArticleOverviewDto;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ArticleApi {
    @GET("/2.0/articles/{id}")
    Object getArticle(@Path("id") long id, Continuation<? super BaseResponse<ArticleDto>> continuation);

    @GET("/2.0/articles")
    Object getArticles(@Query("page") int page, @Query("per") int per, Continuation<? super BaseResponse<List<ArticleOverviewDto>>> continuation);
}
