/*
 * Holds the state of the check-in setting screen's mail address submission and forwards its
 * analytics calls. submitMailAddress sends the PUT in viewModelScope. It raises loadingState for
 * as long as the request runs and then fires one of completeEvent or submitErrorEvent, which the
 * screen collects. The other methods do their work at once: two send analytics events and one
 * starts the help activity from the given activity.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.every.delishkitchen.api.CheckinCampaignApi
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaignSettingBody
import tv.every.delishkitchen.features.checkin_campaign.help.CheckinCampaignApplyHelpActivity

/**
 * The check-in setting screen's work: the mail address sent to the campaign (loading while it
 * goes, then complete or a submit error), the help screen, and the tracking of its switch and
 * address checks.
 */
class CheckinCampaignApplyViewModel(
    private val checkinCampaignApi: CheckinCampaignApi,
    private val tracker: AnalyticsTracker
) : ViewModel() {

    private val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading

    /**
     * The one-slot buffer lets tryEmit pass the event to a collector that is busy instead of
     * failing. Replay is zero, so an event fired while nothing collects is dropped.
     */
    private val submitError = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val submitErrorEvent: SharedFlow<Unit> = submitError

    private val complete = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completeEvent: SharedFlow<Unit> = complete

    fun submitMailAddress(campaignId: Int, mailAddress: String) {
        viewModelScope.launch {
            // The finally block resets loading whether putSetting returns or throws, so
            // loadingState is true only while the request runs.
            loading.value = true
            try {
                checkinCampaignApi.putSetting(campaignId, CheckinCampaignSettingBody(mailAddress))
                complete.tryEmit(Unit)
            } catch (e: Exception) {
                submitError.tryEmit(Unit)
            } finally {
                loading.value = false
            }
        }
    }

    fun setMailAddressValid(campaignId: Int, isValid: Boolean) {
        // Example: campaign 12 with an invalid address sends the event with the label Invalid and
        // the value "12".
        tracker.sendEvent("CheckinCampaignMailAddress", if (isValid) "Valid" else "Invalid", campaignId.toString())
    }

    fun updateBeaconScanState(isEnabled: Boolean) {
        tracker.trackSetSignageNotification(isEnabled)
    }

    fun startBeaconScan(activity: Activity) {
        activity.startActivity(CheckinCampaignApplyHelpActivity.Companion.createIntent(activity))
    }
}
