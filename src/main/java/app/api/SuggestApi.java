/*
 * Declares one Retrofit suspend GET that sends query as the q parameter and resumes with the
 * matching suggestions as GetSuggestsDto.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.suggest.GetSuggestsDto;

public interface SuggestApi {

    /**
     * サジェストの取得
     *
     * [GET] /2.0/suggests
     */
    @GET("/2.0/suggests")
    Object getSuggests(@Query("q") String query, Continuation<? super GetSuggestsDto> continuation);
}
