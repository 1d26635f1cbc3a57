/*
 * AdListener for the older com.google.android.gms.ads.InterstitialAd; the constructor stores the
 * ad, and onAdLoaded calls show on that same instance.
 */
package ixnora.devraj.gammaraycalc;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial it listens to as soon as it has loaded (MainActivity and Setting).
 */
public class AdLoadListener extends AdListener {
    InterstitialAd interstitialAd;

    public AdLoadListener(Activity activity, InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
