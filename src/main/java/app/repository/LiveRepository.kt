/*
 * Suspend wrappers over LiveApi: some unwrap the response body down to a single value or entity,
 * others return the raw response, and like and report reduce the call to whether the HTTP response
 * was successful.
 */
package app.repository

import app.api.LiveApi
import tv.every.delishkitchen.core.model.live.LikeBody
import tv.every.delishkitchen.core.model.live.ReportBody

class LiveRepository(
    private val liveApi: LiveApi,
) {
    suspend fun getLiveAnnouncement(liveId: Long) =
        liveApi.getLiveAnnouncement(liveId).data.announcement.toEntity()

    suspend fun getChatToken(liveId: Long) =
        liveApi.createChatToken(liveId).data.chat.token

    suspend fun getLiveDetail(purchaseLiveId: Long) = liveApi.getLive(purchaseLiveId)

    suspend fun searchLives(
        offset: Int?,
        limit: Int?,
        orderTag: String?,
        keywords: List<String>?,
    ) = liveApi.getLives(
        offset,
        limit,
        orderTag,
        keywords,
    )

    /**
     * isSuccessful is true only for a 2xx status, so a rejected like returns false instead of
     * throwing.
     */
    suspend fun likeLive(liveId: Long, like: Int) =
        liveApi.likeLive(liveId, LikeBody(like)).isSuccessful

    suspend fun reportLive(liveId: Long, kitchenId: Long, text: String, ngWord: String) =
        liveApi.reportLiveComment(liveId, ReportBody(kitchenId, text, ngWord)).isSuccessful
}
