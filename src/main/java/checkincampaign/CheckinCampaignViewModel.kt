package checkincampaign

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.api.CheckinCampaignApi
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaign
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaignUserStatus
import tv.every.delishkitchen.core.model.checkinCampaign.DeadlineStatus
import tv.every.delishkitchen.core.model.checkinCampaign.EntryStatus
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplySettingActivity

/**
 * The check-in campaign screen's state: the campaign and the user's status from the API, and the
 * events that pick the fragment shown (content before the user has applied, status after, error).
 */
class CheckinCampaignViewModel : ViewModel(), KoinComponent {
    private val api: CheckinCampaignApi by inject()

    var campaignId = 0

    /** Started to apply: once loaded, the mail address is asked for if the campaign takes entries. */
    var isToApply = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> = _error
    private val _refreshCompleted = MutableLiveData<Unit>()
    val refreshCompleted: LiveData<Unit> = _refreshCompleted
    private val _showStatus = MutableLiveData<Unit>()
    val showStatus: LiveData<Unit> = _showStatus
    private val _showContent = MutableLiveData<Unit>()
    val showContent: LiveData<Unit> = _showContent
    private val _requestMailAddress = MutableLiveData<Unit>()
    val requestMailAddress: LiveData<Unit> = _requestMailAddress

    private val _campaign = MutableLiveData<CheckinCampaign>()
    val campaign: LiveData<CheckinCampaign> = _campaign
    private val _userStatus = MutableLiveData<CheckinCampaignUserStatus>()
    val userStatus: LiveData<CheckinCampaignUserStatus> = _userStatus

    /** A pull to refresh keeps the spinner of the pull and tells when it is done. */
    @JvmOverloads
    fun load(isRefresh: Boolean, isToApply: Boolean = this.isToApply) {
        if (!isRefresh) _loading.value = true
        viewModelScope.launch {
            try {
                val response = api.getCheckinCampaign(campaignId).data
                val campaign = response.checkinCampaign.toEntity()
                val status = response.checkinCampaignUserStatus.toEntity()
                _campaign.value = campaign
                _userStatus.value = status
                if (isRefresh) _refreshCompleted.value = Unit
                if (status.entryStatus == EntryStatus.ALREADY_ENTRY) _showStatus.value = Unit else _showContent.value = Unit
                if (isToApply) {
                    this@CheckinCampaignViewModel.isToApply = false
                    apply()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                _error.value = Unit
            } finally {
                _loading.value = false
            }
        }
    }

    /** Only a campaign in its period that the user has not entered yet takes an entry. */
    fun canApply(): Boolean =
        _campaign.value?.deadlineStatus == DeadlineStatus.DURING_PERIOD &&
            _userStatus.value?.entryStatus == EntryStatus.BEFORE_ENTRY

    fun apply() {
        if (canApply()) _requestMailAddress.value = Unit
    }

    /** The entered user's address may be changed; the setting screen then offers to overwrite it. */
    fun changeMailAddress() {
        _requestMailAddress.value = Unit
    }

    fun startMailAddressInput(activity: Activity, requestCode: Int) {
        val mailAddress = _userStatus.value?.email
        activity.startActivityForResult(
            CheckinCampaignApplySettingActivity.Companion.createIntent(activity, campaignId, mailAddress, mailAddress != null),
            requestCode
        )
    }

    /** The setting screen has sent the address: the campaign is loaded again to show the entry. */
    fun setMailAddress(mailAddress: String?) {
        if (mailAddress != null) load(false, false)
    }
}
