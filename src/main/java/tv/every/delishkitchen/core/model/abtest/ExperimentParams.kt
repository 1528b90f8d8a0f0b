/*
 * Groups the parameter blocks for each experiment into one Gson-mapped object; every block is
 * nullable, so a block missing from the JSON leaves its field null.
 */
package tv.every.delishkitchen.core.model.abtest

import com.google.gson.annotations.SerializedName

data class ExperimentParams(
    val puAttachSearchWindowBannerParameterStore: PuAttachSearchWindowBannerParameterStoreParams?,
    @SerializedName("pu_app_home_fv_offer") val puAppHomeFVOffer: PuAppHomeFVOfferParams?,
    var mspAppQuestionnaireMessage: MspAppQuestionnaireMessageParameterStoreParams?,
    var puHealthcareRegisterScreenParameterStore: PuHealthcareRegisterScreenParameterStoreParams?,
    var puFavoriteMaxCampaignPopupParameterStoreAndroid: PuFavoriteMaxCampaignPopupParameterStoreAndroidParams?,
    var puFirstLaunchCampaignParameterStoreAndroid: PuFirstLaunchCampaignParameterStoreParamsAndroid?,
    var mspUmPresentOnboardingParameterStore: MspUmPresentOnboardingParameterStoreParams?
)
