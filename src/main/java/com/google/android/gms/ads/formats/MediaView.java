/*
 * Minimal FrameLayout with only a context constructor; it keeps no state, so it shows nothing
 * beyond whatever child views get added to it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/**
 * Both setters have empty bodies, so content and scale type set through them change nothing.
 */
@Deprecated
public class MediaView extends FrameLayout
{
    public void setMediaContent(MediaContent mediaContent) {}

    public void setImageScaleType(ImageView.ScaleType scaleType) {}

    public MediaView(Context context) {
        super(context);
    }
}
