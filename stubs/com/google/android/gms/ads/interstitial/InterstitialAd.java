// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd. It serves no ad: every load
// reports a failure to its callback (app.task.ResultCallback is GMA's InterstitialAdLoadCallback).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import app.task.ResultCallback;
import request.LoadFailure;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    /** The failure is reported on the main looper, as a real asynchronous load reports. */
    public static void load(Context context, String adUnitId, AdRequest request, ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new LoadFailure()));
    }

    /** No instance is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
