/*
 * Reads and updates the message box per account with coroutine Retrofit calls. Accounts are
 * addressed by a long id in the path. The message list and the read marker share the
 * GetMsgBoxMessageDto reply, and an account's notification config is read by GET and written by
 * PUT on the same path.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxAccountListDto;
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxMessageDto;
import tv.every.delishkitchen.core.model.msgbox.GetMsgboxUnreadCount;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountNotificationSettingDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountNotificationSettingResponse;

public interface MessageBoxApi {
  @GET("/2.0/message_box/accounts")
  Object getMsgBoxAccounts(
      Continuation<? super Response<GetMsgBoxAccountListDto>> continuation);

  /**
   * usePreviousLastReadAt is always sent as true or false, and page and per are always sent, since
   * all three are primitives.
   */
  @GET("/2.0/message_box/accounts/{id}/messages")
  Object getMsgBoxMessages(@Path(value = "id") long id,
      @Query(value = "use_previous_last_read_at") boolean usePreviousLastReadAt,
      @Query(value = "page") int page, @Query(value = "per") int per,
      Continuation<? super Response<GetMsgBoxMessageDto>> continuation);

  @GET("/2.0/message_box/unread_count")
  Object getMsgBoxUnreadCount(
      Continuation<? super Response<GetMsgboxUnreadCount>> continuation);

  @PUT("/2.0/message_box/accounts/{id}/read")
  Object markMsgBoxMessageRead(@Path(value = "id") long id,
      Continuation<? super Response<GetMsgBoxMessageDto>> continuation);

  @GET("/2.0/message_box/accounts/{id}/config")
  Object getMsgBoxAccountNotificationSetting(@Path(value = "id") long id,
      Continuation<? super MsgBoxAccountNotificationSettingResponse> continuation);

  /**
   * Returns Response<Empty>, so a failed update arrives as a status to check, while the GET above
   * throws instead.
   */
  @PUT("/2.0/message_box/accounts/{id}/config")
  Object updateMsgBoxAccountNotificationSetting(@Path(value = "id") long id,
      @Body MsgBoxAccountNotificationSettingDto msgBoxAccountNotificationSettingDto,
      Continuation<? super Response<Empty>> continuation);
}
