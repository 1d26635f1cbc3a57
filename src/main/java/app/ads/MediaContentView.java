package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/**
 * Both setters have empty bodies, so content and scale type set through them change nothing.
 */
@Deprecated
public class MediaContentView extends FrameLayout
{
    public void setMediaContent(MediaContent mediaContent) {}

    public void setImageScaleType(ImageView.ScaleType scaleType) {}

    public MediaContentView(Context context) {
        super(context);
    }
}
