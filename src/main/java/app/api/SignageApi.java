/*
 * Declares one Retrofit suspend GET that fetches signage details by a string ID, which is placed
 * in the path without URL-encoding.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import tv.every.delishkitchen.core.model.signage.GetSignageDto;

public interface SignageApi {

    /**
     * サイネージ情報の取得
     *
     * [GET] /2.0/signages/{id}
     */
    @GET("/2.0/signages/{id}")
    Object getSignage(@Path(encoded = true, value = "id") String id, Continuation<? super GetSignageDto> continuation);
}
