/*
 * Mediation adapter for the starter loaders, with the same structure as the optimizer adapter.
 * initialize reports success at once and ignores its arguments. Both version methods return
 * 9.10.0. Each load method builds a starter loader for its format from the configuration and
 * callback and starts it. The loader stays a local variable, so the adapter holds no state and
 * delivers results only through the callback.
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

import jp.lorlevik.mediation.gma.internal.obfuscated.BannerStarterLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.InterstitialStarterLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.RewardedStarterLoader;

public class LorlevikMediationAdapterStarter extends Adapter {
    /**
     * Explicit public no-argument constructor, which the mediation SDK needs to create the adapter
     * from its class name.
     */
    public LorlevikMediationAdapterStarter() {
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Always succeeds, so no load method depends on setup from initialize.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Fixed version, the same for the SDK and for the adapter.
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Nothing keeps this loader after load() returns, unlike LorlevikMediationAdapter.
        BannerStarterLoader lorlevikMediationBannerStarterLoader = new BannerStarterLoader(mediationBannerAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationBannerStarterLoader.load();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        InterstitialStarterLoader lorlevikMediationInterstitialStarterLoader = new InterstitialStarterLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        // Interstitial loads follow the same build-then-start order as banner loads.
        lorlevikMediationInterstitialStarterLoader.load();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        RewardedStarterLoader lorlevikMediationRewardedStarterLoader = new RewardedStarterLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        // The result is reported through the rewarded callback types passed in.
        lorlevikMediationRewardedStarterLoader.load();
    }
}
