// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty frame that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served, so the frame stays empty. */
    public void loadAd(AdRequest request) {
    }
}
