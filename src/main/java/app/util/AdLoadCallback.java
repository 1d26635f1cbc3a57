package app.util;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.task.ResultCallback;
import request.LoadFailure;

/**
 * Interstitial load callback: a loaded ad is held in AdHolder, a failed load clears it.
 */
public class AdLoadCallback extends ResultCallback {
    @Override
    public void onResult(LoadFailure failure) {
        AdHolder.interstitialAd = null;
    }

    @Override
    public void onMessage(Object ad) {
        AdHolder.interstitialAd = (InterstitialAd) ad;
    }
}
