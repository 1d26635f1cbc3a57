// Stand-in for the legacy Google Mobile Ads com.google.android.gms.ads.AdListener used by the old screens.
package com.google.android.gms.ads;

/**
 * This stub has only two callbacks. The legacy GMA class also has onAdOpened, onAdClosed,
 * onAdClicked and others, each empty by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
