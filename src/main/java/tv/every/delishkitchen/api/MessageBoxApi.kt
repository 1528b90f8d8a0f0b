/*
 * Declares suspend calls for the message box: listing accounts and their messages, marking an
 * account's messages as read, fetching the unread count, and reading and writing per-account
 * notification settings. All return Response except getAccountNotificationSetting, which returns
 * the body and throws on a non-2xx status.
 */
package tv.every.delishkitchen.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxAccountListDto
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxMessageDto
import tv.every.delishkitchen.core.model.msgbox.GetMsgboxUnreadCount
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountNotificationSettingDto
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountNotificationSettingResponse

interface MessageBoxApi {

    @GET("/2.0/message_box/accounts")
    suspend fun getAccountList(): Response<GetMsgBoxAccountListDto>

    /**
     * usePreviousLastReadAt is always sent, as use_previous_last_read_at=true or false, alongside
     * page and per.
     */
    @GET("/2.0/message_box/accounts/{id}/messages")
    suspend fun getMessageList(
        @Path("id") id: Long,
        @Query("use_previous_last_read_at") usePreviousLastReadAt: Boolean,
        @Query("page") page: Int,
        @Query("per") per: Int,
    ): Response<GetMsgBoxMessageDto>

    /**
     * This is a PUT with no body, and its reply is parsed as GetMsgBoxMessageDto, the same type
     * getMessageList returns.
     */
    @PUT("/2.0/message_box/accounts/{id}/read")
    suspend fun setMessageAsRead(
        @Path("id") id: Long,
    ): Response<GetMsgBoxMessageDto>

    @GET("/2.0/message_box/unread_count")
    suspend fun getUnreadCount(): Response<GetMsgboxUnreadCount>

    @GET("/2.0/message_box/accounts/{id}/config")
    suspend fun getAccountNotificationSetting(
        @Path("id") id: Long,
    ): MsgBoxAccountNotificationSettingResponse

    /**
     * Writes a MsgBoxAccountNotificationSettingDto for the account id. This is a different type
     * from the response that getAccountNotificationSetting reads.
     */
    @PUT("/2.0/message_box/accounts/{id}/config")
    suspend fun setAccountNotificationSetting(
        @Path("id") id: Long,
        @Body setting: MsgBoxAccountNotificationSettingDto,
    ): Response<Empty>
}
