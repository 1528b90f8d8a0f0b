/*
 * Declares one Retrofit suspend GET with no parameters that resumes with the search-trend words as
 * a SearchTrendResponse.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import tv.every.delishkitchen.core.model.recipe.SearchTrendResponse;

public interface SearchTrendApi {

    /**
     * 検索トレンドのワード取得
     *
     * [GET] /2.0/recipes/search/trends
     */
    @GET("/2.0/recipes/search/trends")
    Object getSearchTrends(Continuation<? super SearchTrendResponse> continuation);
}
