/*
 * A stateless singleton listener for the Mobile Ads SDK's initialization callback.
 * onInitializationComplete ignores the status, so registering INSTANCE does nothing when
 * initialization finishes.
 */
package app.dispatch;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BaseActivityHandler implements OnInitializationCompleteListener {
    public static final BaseActivityHandler INSTANCE;

    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
    }

    static {
        INSTANCE = new BaseActivityHandler();
    }
}
