/*
 * Signs a device in anonymously and spreads the response into local stores. The returned user and
 * payment state go to CommonPrefs. The response meta goes through applyLoginMeta into the
 * experiment settings, point flag, version flag and flyer text holders. loginWithDevice is the
 * entry point: it decides whether this is a fresh install by reading the stored user ID before the
 * new user is written, then passes that flag on to applyLoginMeta. Callers receive the user paired
 * with its payment state.
 */
package app.repository

import app.api.SigninApi
import app.core.AdjustTracker
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.logging.EventName
import app.param.ExperimentParamsHolder
import app.param.FlagHolder
import app.param.TextHolder
import kotlinx.coroutines.coroutineScope
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.Meta

class LoginRepository(
    private val loginApi: SigninApi,
    private val commonPreference: CommonPrefs,
    private val abTestPreference: SettingsStore,
    private val logger: AnalyticsTracker,
    private val mealMenuParamProvider: FlagHolder,
    private val flyerParamProvider: TextHolder,
    private val experimentParamsProvider: ExperimentParamsHolder
) {

    /**
     * Suspends until the API call and every write in apply have finished, then returns a Pair of
     * user and payment state taken from that same response.
     */
    suspend fun loginWithDevice(device: Device?) = coroutineScope {
        loginApi.signinAnonymously(device)
            .apply {
                // Each anonymous sign-in result is marked as not an existing user before it is
                // stored, so the stored user carries that flag.
                data.user.isExistUser = false

                // This check is taken before the user is stored on the next line, so it reflects
                // the state from before this sign-in; a null user ID counts as a fresh install.
                val isFreshInstall = commonPreference.userId == null
                commonPreference.user = data.user
                logger.trackLogUserId(data.user.id)
                commonPreference.paymentState = data.paymentState
                // Meta is applied only after the user and payment state are saved, and the
                // fresh-install flag computed above decides the one-time steps inside.
                applyLoginMeta(meta, data.user.id, isFreshInstall)
                logger.reportPremiumState()
            }
            .let { it.data.user to it.data.paymentState }
    }

    /**
     * Copies server-driven settings out of the sign-in meta. Each optional context section is
     * applied only when present, and an absent section leaves the values already stored untouched.
     */
    private fun applyLoginMeta(meta: Meta, userId: Long, isFreshInstall: Boolean) {
        meta.let {
            // 新規インストールのときのみ
            if (isFreshInstall) {
                ErrorLogger.instance.recordException(Exception("LoginRepository putFinishedLoginNavi false"))
                // On a fresh install the login navigation is reset to unfinished. The anonymous
                // sign-in event is then sent with the user ID and every remaining argument null.
                commonPreference.setLoginNaviFinished(false)
                AdjustTracker.instance.trackEvent(
                    EventName.APP_SIGNIN_ANONYMOUS,
                    userId,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
                )
            }

            // Only the first server time seen is kept: startupTime is written only while it is
            // still empty, so later sign-ins do not move it.
            if (commonPreference.startupTime.isEmpty()) {
                commonPreference.startupTime = it.serverTime
            }

            // Most null experiment fields are stored as empty strings through orEmpty or an
            // empty-string fallback. Two fields differ: the ad popup pattern falls back to "a",
            // and live auto-play exclusion falls back to "control".
            it.abTestingContext?.let { context ->
                abTestPreference.setPremiumPortalBottomRegisterViewEnabled(
                    context.premiumPortalBottomRegisterViewEnabled)
                abTestPreference.setAnnotationLabelEnabled(context.recipeAnnotationLabelEnabled)
                abTestPreference.setPremiumPortalRegisterButtonAnotherColorEnabled(
                    context.premiumPortalRegisterButtonAnotherColorEnabled)
                abTestPreference.setRemoveAdPopupImage(context.premiumAdBlockBannerPattern ?: "a")
                abTestPreference.recipeSearchResultPattern = context.recipeSearchResultPattern ?: ""
                abTestPreference.presentListNewIconPattern = context.experiments.mspPresentListNewIconPattern.orEmpty()
                abTestPreference.premiumAddMealMenuToAppHomePh1 = context.experiments.puAddMealMenuToAppHomePh1Android.orEmpty()
                abTestPreference.premiumAttachSearchWindowBannerParameterStore = context.experiments.puAttachSearchWindowBannerParameterStore.orEmpty()
                abTestPreference.mspHomePresentIconWordSurvey = context.experiments.mspHomePresentIconWordSurvey.orEmpty()
                abTestPreference.appHomeFvOffer = context.experiments.puAppHomeFVOffer.orEmpty()
                abTestPreference.premiumHomeBannerDynamicSwitch = context.experiments.puHomeBannerDynamicSwitch.orEmpty()
                abTestPreference.premiumAdBlockButtonRedesign = context.experiments.puAdBlockButtonRedesign.orEmpty()
                abTestPreference.mspAppQuestionnaireMessage = context.experiments.mspAppQuestionnaireMessage.orEmpty()
                abTestPreference.mspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton = context.experiments.mspAddBumperAdBeforeAutoStartFullscreenVideoClosedBotton.orEmpty()
                abTestPreference.mspExcludeFromBumperAd = context.experiments.mspExcludeFromBumperAd.orEmpty()
                abTestPreference.awgSkipAppOnboardingQuestionnaireAndroid = context.experiments.awgSkipAppOnboardingQuestionnaireAndroid.orEmpty()
                abTestPreference.setPremiumHealthcareSkipInitialRegistrationFlow(context.experiments.puHealthcareSkipInitialRegistrationFlow.orEmpty())
                abTestPreference.premiumAddPremiumRecipeCarouselOnCategorySearch = context.experiments.puAddPremiumRecipeCarouselOnCategorySearch.orEmpty()
                abTestPreference.premiumFirstLaunchSkipPopupAndDirectTransitionToLp = context.experiments.puFirstLaunchSkipPopupAndDirectTransitionToLp.orEmpty()
                abTestPreference.awgSkipAppOnboardingQuestionnaireAndroid = context.experiments.awgSkipAppOnboardingQuestionnaireAndroid.orEmpty()
                abTestPreference.augNonInitializeSdkAndroid = context.experiments.augNonInitializeSdkAndroid.orEmpty()
                abTestPreference.excludeFromLiveAutoPlay = context.experiments.mspExcludeFromLive ?: "control"
                abTestPreference.premiumLpButtonRedesignAndroid = context.experiments.puLpButtonRedesignAndroid.orEmpty()
                abTestPreference.premiumCancellationInformationPageUpdate = context.experiments.puCancellationInformationPageUpdate.orEmpty()

                // The full experiment parameter object is handed over as a whole, after the
                // individual values above are stored.
                experimentParamsProvider.experimentParams = context.experimentParams
            }

            // The point flag changes only when the response includes a point section.
            it.pointContext?.let { context ->
                abTestPreference.isPointEnabled = context.enabled
            }

            // The meal-menu update flag is set from the version section, and only when that
            // section is present.
            it.versionContext?.let { context ->
                mealMenuParamProvider.setFlag(context.mealMenuMustUpdate)
            }

            // The flyer text holder is overwritten with the product announcement whenever the
            // flyer section is present.
            it.flyerContext?.let { context ->
                flyerParamProvider.text = context.productAnnouncement
            }
        }
    }
}
