package app.dispatch;

import com.ixnora.devraj.gammaraycalc.ui.BaseActivity;

import s3.Event;
import s3.EventListener;

/**
 * A single shared instance; the listener keeps no state.
 */
public final class BaseActivityHandler implements EventListener {
    public static final BaseActivityHandler INSTANCE;

    @Override
    public final void onEvent(final Event event) {
        int value = BaseActivity.DEFAULT_VALUE;
    }

    static {
        INSTANCE = new BaseActivityHandler();
    }
}
