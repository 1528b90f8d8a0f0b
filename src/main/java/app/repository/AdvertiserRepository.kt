/*
 * Wraps the advertiser API for follow actions and paged content fetches. follow and unfollow call
 * the API first, then emit the id with its new state on a shared flow that getFollowState hands
 * out read-only. Articles and lives come back as BaseEntity with paging info from the response, or
 * null when the HTTP response fails.
 */
package app.repository

import app.api.AdvertiserApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import network.hasNext
import network.page
import tv.every.delishkitchen.core.model.BaseEntity
import tv.every.delishkitchen.core.model.brand.BrandDetailArticles

class AdvertiserRepository(
    private val advertiserApi: AdvertiserApi,
) {
    // Emits (advertiserId, isFollowing) after each follow or unfollow call
    private val mutableFlow = MutableSharedFlow<Pair<Long, Boolean>>()
    /**
     * No replay is set, so a collector that subscribes later misses earlier changes.
     */
    private val flow: SharedFlow<Pair<Long, Boolean>> = mutableFlow

    /**
     * If the API call throws, nothing is emitted. Otherwise emit suspends until every current
     * collector has taken the value.
     */
    suspend fun follow(id: Long) = coroutineScope {
        advertiserApi.followAdvertiser(id).also {
            mutableFlow.emit(id to true)
        }
    }

    suspend fun unfollow(id: Long) = coroutineScope {
        advertiserApi.unfollowAdvertiser(id).also {
            mutableFlow.emit(id to false)
        }
    }

    suspend fun requestLives(
        id: Long,
        page: Int,
        limit: Int
    ) = advertiserApi.getAdvertiserRecipes(id, page, limit)

    fun getFollowState(): SharedFlow<Pair<Long, Boolean>> = flow

    suspend fun getBrandDetail(
        id: Long,
        page: Int = 1,
        size: Int = 10,
    ) =
        advertiserApi.getAdvertiserContents(id, page, size).data.toEntity()

    suspend fun getBrandArticles(
        id: Long,
        page: Int = 1,
        size: Int = 10,
    ): BaseEntity<BrandDetailArticles?>? {
        val response = advertiserApi.getAdvertiserArticles(id, page, size)
        // A failed response gives null rather than throwing, and a successful one may still hold
        // null data.
        return if (response.isSuccessful) {
            BaseEntity(
                response.body()?.data,
                response.hasNext(),
                response.page(),
            )
        } else {
            null
        }
    }

    suspend fun getLives(
        id: Long,
        page: Int = 1,
        size: Int = 10,
    ) = advertiserApi.getAdvertiserLives(id, page, size).let { response ->
        if (response.isSuccessful) {
            BaseEntity(
                response.body()?.data?.lives,
                response.hasNext(),
                response.page(),
            )
        } else {
            null
        }
    }
}
