/*
 * Declares two Retrofit suspend calls: one fetches the rich popup for a named screen, and the
 * other posts a RichPopupActionsState for a popup id.
 */
package app.api;

import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.popup.GetRichPopupDto;
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface RichPopupApi {
    /**
     * screen is not marked encoded, so Retrofit percent-encodes it into the path segment.
     */
    @GET("/2.0/rich_popups/{screen}")
    Object getRichPopup(@Path("screen") String screen, Continuation<? super GetRichPopupDto> continuation);

    @POST("/2.0/rich_popups/{id}/actions")
    Object postRichPopupActions(@Path("id") long id, @Body RichPopupActionsState actionsState, Continuation<? super Empty> continuation);
}
