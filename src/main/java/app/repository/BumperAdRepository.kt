package app.repository

import app.api.BumperAdApi

class BumperAdRepository(
    private val api: BumperAdApi
) {
    suspend fun getBumperAd2(applicationId: Long): BumperAd2? {
        // Null when the response carries no bumper ad.
        return api.getBumperAds(applicationId).data.bumperAd?.toEntity()
    }
}
