// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd. It serves no ad: every load
// reports a failure to its callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    /** The failure is reported on the main looper, as a real asynchronous load reports. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    /** No instance is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
