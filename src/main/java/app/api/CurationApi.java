/*
 * Declares three Retrofit suspend GETs for curations: the recommended list, one curation by a
 * numeric ID placed unescaped in the path, and a paged list. Only the paged call is wrapped in
 * Response, so its caller can read the status and headers as well as the body.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.curation.GetCurationDto;
import tv.every.delishkitchen.core.model.curation.GetCurationsV2Dto;
import retrofit2.Response;

public interface CurationApi {

    /**
     * おすすめのキュレーション一覧
     */
    @GET("/2.0/curations/recommend")
    Object getRecommendedCurations(Continuation<? super GetCurationsV2Dto> continuation);

    /**
     * キュレーション単一情報の取得
     */
    @GET("/2.0/curations/{id}")
    Object getCuration(@Path(encoded = true, value = "id") long id, Continuation<? super GetCurationDto> continuation);

    /**
     * キュレーション一覧
     */
    @GET("/2.0/curations")
    Object getCurationsPaged(@Query("page") int page, @Query("per") int per, Continuation<? super Response<GetCurationsV2Dto>> continuation);
}
