/*
 * Mediation adapter for the optimizer loaders, built like LorlevikMediationAdapter. Initialization
 * always reports success at once and ignores its arguments. Both version methods return 9.10.0.
 * Each load method creates a banner, interstitial or rewarded optimizer loader from the
 * configuration and the callback and calls load() on it. The loader reports the outcome through
 * the callback. No state is kept between calls, so loads of any format are independent of each
 * other.
 */
package jp.lorlevik.mediation.gma;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import jp.lorlevik.mediation.gma.internal.obfuscated.BannerOptimizerLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.InterstitialOptimizerLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.RewardedOptimizerLoader;

public class LorlevikMediationAdapterOptimizer extends Adapter {

    /**
     * The mediation SDK creates adapters from their class name, which needs this public
     * no-argument constructor.
     */
    public LorlevikMediationAdapterOptimizer() {
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Nothing is prepared here, so the load methods need no earlier setup from initialize.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Both version methods return the same fixed triple, major 9, minor 10, micro 0.
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // The loader is only a local variable, unlike in LorlevikMediationAdapter, so nothing in this
        // class holds it after load() returns. The other formats below follow the same pattern.
        BannerOptimizerLoader lorlevikMediationBannerOptimizerLoader = new BannerOptimizerLoader(mediationBannerAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationBannerOptimizerLoader.load();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Each interstitial load gets a fresh loader tied to its own configuration and callback.
        InterstitialOptimizerLoader lorlevikMediationInterstitialOptimizerLoader = new InterstitialOptimizerLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationInterstitialOptimizerLoader.load();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // The rewarded loader gets the rewarded callback type, so its result goes through
        // MediationRewardedAdCallback.
        RewardedOptimizerLoader lorlevikMediationRewardedOptimizerLoader = new RewardedOptimizerLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationRewardedOptimizerLoader.load();
    }
}
