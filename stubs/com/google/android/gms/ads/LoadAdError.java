// Stand-in for Google Mobile Ads' LoadAdError. The callback only needs to know that the load failed, so it carries
// no code or message.
package com.google.android.gms.ads;

public final class LoadAdError {
}
