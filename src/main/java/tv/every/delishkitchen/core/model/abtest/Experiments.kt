/*
 * Holds one nullable string value per named key as a plain data holder that Gson can fill from
 * JSON; nothing here reads or interprets the values.
 */
package tv.every.delishkitchen.core.model.abtest

import com.google.gson.annotations.SerializedName

/**
 * A field stays null when its key is absent from the JSON. Only puAppHomeFVOffer has a fixed key;
 * the other fields take their key from the field name under the naming policy of the Gson instance
 * in use.
 */
data class Experiments(
    var mspPresentListNewIconPattern: String?,
    var puAddMealMenuToAppHomePh1Android: String?,
    var puAttachSearchWindowBannerParameterStore: String?,
    var mspHomePresentIconWordSurvey: String?,
    var mspRecipeDetailOverlayAdAndroid: String?,
    @SerializedName(value = "pu_app_home_fv_offer")
    var puAppHomeFVOffer: String?,
    var puHomeBannerDynamicSwitch: String?,
    var puAdBlockButtonRedesign: String?,
    var mspAppQuestionnaireMessage: String?,
    var mspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton: String?,
    var mspExcludeFromBumperAd: String?,
    var awgSkipAppOnboardingQuestionnaireAndroid: String?,
    var puHealthcareSkipInitialRegistrationFlow: String?,
    var puAddPremiumRecipeCarouselOnCategorySearch: String?,
    var puFirstLaunchSkipPopupAndDirectTransitionToLp: String?,
    var augNonInitializeSdkAndroid: String?,
    var mspExcludeFromLive: String?,
    var mspLiveDisplayPatterns: String?,
    var puLpButtonRedesignAndroid: String?,
    var puCancellationInformationPageUpdate: String?,
)
