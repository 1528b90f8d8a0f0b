/*
 * Google Mobile Ads mediation adapter for banner, interstitial and rewarded ads. Initialization
 * always reports success at once, without reading the context or the configurations. Both version
 * methods return the fixed version 9.10.0. Each load call builds a format-specific loader from the
 * configuration and the load callback, stores it in that format's field and starts it. The loader
 * then reports the result through the callback. A later load of the same format replaces the
 * stored reference, so each field only holds the most recent loader.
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

import jp.lorlevik.mediation.gma.internal.obfuscated.BannerEventLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.InterstitialEventLoader;
import jp.lorlevik.mediation.gma.internal.obfuscated.RewardedEventLoader;

public class LorlevikMediationAdapter extends Adapter {

    /**
     * Each field keeps the latest loader of its format reachable from this adapter after load()
     * returns, and is null until that format is first loaded.
     */
    private BannerEventLoader lorlevikMediationBannerCustomEventLoader;
    private InterstitialEventLoader lorlevikMediationInterstitialCustomEventLoader;
    private RewardedEventLoader lorlevikMediationRewardedCustomEventLoader;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Success is reported even when the configuration list is empty.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Same fixed value as getVersionInfo, so the SDK and adapter versions always match.
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(9, 10, 0);
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Replaces any earlier banner loader before the new one starts.
        lorlevikMediationBannerCustomEventLoader = new BannerEventLoader(mediationBannerAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationBannerCustomEventLoader.load();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        lorlevikMediationInterstitialCustomEventLoader = new InterstitialEventLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationInterstitialCustomEventLoader.load();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Rewarded loads follow the same build, store and start order as banner and interstitial
        // loads.
        lorlevikMediationRewardedCustomEventLoader = new RewardedEventLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        lorlevikMediationRewardedCustomEventLoader.load();
    }
}
