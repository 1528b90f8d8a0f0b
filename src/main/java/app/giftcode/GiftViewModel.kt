/*
 * Redeems a gift code by fetching it from the API off the main thread and turns the result into
 * one of two LiveData events, each wrapped in a SingleUseHolder. redeemGiftCode fetches the gift
 * and branches on whether its type is a known campaign type. Non-campaign gifts emit a Unit on
 * giftResult. Campaign gifts go to publishCampaign, which builds landing-page parameters for
 * campaignResult. Failures are only logged, so observers receive no event on error.
 */
package app.giftcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.GiftApi
import app.param.PremiumLandingPageParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.type.CampaignType
import tv.every.delishkitchen.core.model.gift.GiftsDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class GiftViewModel(
    private val giftsApi: GiftApi
) : ViewModel() {
    private val _giftResult = MutableLiveData<SingleUseHolder<Unit>>()
    private val _campaignResult = MutableLiveData<SingleUseHolder<PremiumLandingPageParams>>()
    val giftResult: LiveData<SingleUseHolder<Unit>>
        get() = _giftResult
    val campaignResult: LiveData<SingleUseHolder<PremiumLandingPageParams>>
        get() = _campaignResult

    fun redeemGiftCode(giftCode: String) {
        viewModelScope.launch {
            runCatching {
                // Only the network call runs on the IO dispatcher; the LiveData writes below
                // assign value on viewModelScope's main dispatcher.
                withContext(Dispatchers.IO) {
                    giftsApi.getGifts(giftCode)
                }
            }.onSuccess {
                val gift = it.data.gift
                // Any type recognised as a campaign takes the campaign path even if
                // publishCampaign then matches neither branch and emits nothing.
                if (CampaignType.companion.containsType(gift.type)) {
                    publishCampaign(gift, giftCode)
                } else {
                    _giftResult.value = SingleUseHolder(Unit)
                }
            }.onFailure {
                // Nothing is posted here, so the UI gets no failure signal.
                ErrorLogger.e(it, "error.")
            }
        }
    }

    private fun publishCampaign(gift: GiftsDto, giftCode: String) {
        // A campaign gift without a "feature" param only logs and emits no event at all.
        if (gift.params.containsKey("feature")) {
            val targetFeature = gift.params.getValue("feature")
            // featureを除外する
            val params = gift.params.filterKeys { key ->
                key != "feature"
            }

            // Only the consumable campaign passes giftCode as the fifth argument; for example
            // {feature: X, a: b} gives (X, …, giftCode, …, {a: b}, …), while the premium campaign
            // puts null there.
            when (gift.type) {
                CampaignType.CONSUMABLE_PREMIUM_CAMPAIGN.value -> {
                    _campaignResult.value = SingleUseHolder(
                        PremiumLandingPageParams(
                            targetFeature, null, null, null, giftCode, null, null, null, null, null, null,
                            params, null, null, null, null, null
                        )
                    )
                }
                CampaignType.PREMIUM_CAMPAIGN.value -> {
                    _campaignResult.value = SingleUseHolder(
                        PremiumLandingPageParams(
                            targetFeature, null, null, null, null, null, null, null, null, null, null,
                            params, null, null, null, null, null
                        )
                    )
                }
                else -> {
                    /* no-op */
                }
            }
        } else {
            ErrorLogger.log("key not found.")
        }
    }

    companion object
}
