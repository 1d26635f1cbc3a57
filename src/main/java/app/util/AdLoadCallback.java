/*
 * Keeps AdHolder in step with the latest load: success stores the ad, and failure sets null so no
 * older ad stays held.
 */
package app.util;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback: a loaded ad is held in AdHolder, a failed load clears it.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError failure) {
        AdHolder.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The cast expects an InterstitialAd; any other payload throws ClassCastException.
        AdHolder.interstitialAd = (InterstitialAd) ad;
    }
}
