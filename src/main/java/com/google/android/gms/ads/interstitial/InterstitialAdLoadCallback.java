/*
 * Abstract base with two no-op hooks; the loaded ad arrives as a plain Object, so subclasses cast
 * it.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both hooks do nothing by default; subclasses override only what they need.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError failure) {
    }

    public void onAdLoaded(Object payload) {
    }
}
