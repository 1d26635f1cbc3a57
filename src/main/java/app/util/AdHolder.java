/*
 * A single static field, so all screens share one interstitial at a time.
 */
package app.util;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the last interstitial loaded through AdLoadCallback; null when none is ready.
 */
public final class AdHolder {
    public static InterstitialAd interstitialAd;
}
