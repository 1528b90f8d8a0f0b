/*
 * Fetches the bumper ad for an application id and returns null when the response carries none.
 */
package app.repository

import app.api.BumperAdApi
import tv.every.delishkitchen.core.model.bumper.BumperAd

class BumperAdRepository(
    private val api: BumperAdApi
) {
    suspend fun getBumperAd2(applicationId: Long): BumperAd? {
        return api.getBumperAds(applicationId).data.bumperAd?.toEntity()
    }
}
