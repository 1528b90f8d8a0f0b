/*
 * Groups healthcare, message box and user API calls behind suspend functions, most of which return
 * the API response unchanged. Registration, update and sync also write the returned healthcare
 * user into CommonPrefs so the stored copy matches the server.
 */
package app.repository

import app.api.HealthcareApi
import app.api.MessageBoxApi
import app.api.UserApi
import app.history2.CommonPrefs
import tv.every.delishkitchen.core.model.healthcare.HealthcarePhysicalRecordRequest
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest

class HealthcareRepository constructor(
    private val healthcareApi: HealthcareApi,
    private val messageBoxApi: MessageBoxApi,
    private val userApi: UserApi,
    private val commonPreference: CommonPrefs,
) {

    /**
     * Saves the created user first and then makes a second request for the premium trial state; if
     * that second call throws, the user is already stored but the trial state is left as it was.
     */
    suspend fun registerHealthcareUser(request: HealthcareUserRequest) {
        healthcareApi
            .createHealthcareUser(request).data.healthcareUser.also {
                commonPreference.setHealthcareUser(it)
                commonPreference.setPremiumTrialState(userApi.getPremiumState().data.premiumState.premiumTrialState)
            }
    }

    suspend fun fetchHealthcareUserByToken(token: String) =
        healthcareApi.getDailyHealthcareAdvice(
            token,
        )

    suspend fun fetchHealthcareUserStatus(token: String) = healthcareApi.getHealthcareHome(token)

    suspend fun updateHealthcareUserInfo(from: String, to: String) =
        healthcareApi.getPhysicalRecords(from, to)

    suspend fun getHealthcareUser() = healthcareApi.getHealthcareUser().data.healthcareUser

    suspend fun updateHealthcareUserScore(userId: String, score: Float) =
        healthcareApi.getWeightChanges(userId, score)

    suspend fun getMessageBoxStatus() = messageBoxApi.getMsgBoxUnreadCount()

    /**
     * Refetches the user from the server and overwrites the stored copy without changing premium
     * state.
     */
    suspend fun syncHealthcareUser() =
        commonPreference.setHealthcareUser(healthcareApi.getHealthcareUser().data.healthcareUser)

    suspend fun postPhysicalRecord(request: HealthcarePhysicalRecordRequest) =
        healthcareApi.updatePhysicalRecord(request)

    /**
     * Unlike registerHealthcareUser, this stores only the updated user and makes no premium state
     * request.
     */
    suspend fun requestHealthcareUser(request: HealthcareUserRequest) {
        healthcareApi
            .updateHealthcareUser(request).data.healthcareUser
            .also {
                commonPreference.setHealthcareUser(it)
            }
    }
}
