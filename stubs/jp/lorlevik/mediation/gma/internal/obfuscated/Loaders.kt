// Stand-in for the fluct mediation SDK's loaders (jp.lorlevik.mediation.gma.internal.obfuscated), which no registry
// serves: the ad network is not reached, so each load answers "no fill" to the mediation callback.
package jp.lorlevik.mediation.gma.internal.obfuscated

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration

abstract class NoFillLoader<A, C>(val configuration: MediationAdConfiguration, private val callback: MediationAdLoadCallback<A, C>) {
    fun load() {
        callback.onFailure(AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "jp.lorlevik.mediation.gma"))
    }
}

class BannerEventLoader(c: MediationBannerAdConfiguration, cb: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) : NoFillLoader<MediationBannerAd, MediationBannerAdCallback>(c, cb)
class BannerStarterLoader(c: MediationBannerAdConfiguration, cb: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) : NoFillLoader<MediationBannerAd, MediationBannerAdCallback>(c, cb)
class BannerOptimizerLoader(c: MediationBannerAdConfiguration, cb: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) : NoFillLoader<MediationBannerAd, MediationBannerAdCallback>(c, cb)
class InterstitialEventLoader(c: MediationInterstitialAdConfiguration, cb: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) : NoFillLoader<MediationInterstitialAd, MediationInterstitialAdCallback>(c, cb)
class InterstitialStarterLoader(c: MediationInterstitialAdConfiguration, cb: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) : NoFillLoader<MediationInterstitialAd, MediationInterstitialAdCallback>(c, cb)
class InterstitialOptimizerLoader(c: MediationInterstitialAdConfiguration, cb: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) : NoFillLoader<MediationInterstitialAd, MediationInterstitialAdCallback>(c, cb)
class RewardedEventLoader(c: MediationRewardedAdConfiguration, cb: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) : NoFillLoader<MediationRewardedAd, MediationRewardedAdCallback>(c, cb)
class RewardedStarterLoader(c: MediationRewardedAdConfiguration, cb: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) : NoFillLoader<MediationRewardedAd, MediationRewardedAdCallback>(c, cb)
class RewardedOptimizerLoader(c: MediationRewardedAdConfiguration, cb: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>) : NoFillLoader<MediationRewardedAd, MediationRewardedAdCallback>(c, cb)
