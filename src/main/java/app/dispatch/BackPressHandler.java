package app.dispatch;

import com.ixnora.devraj.gammaraycalc.ui.BackPressActivity;

import s3.Event;
import s3.EventListener;

/**
 * A single shared instance; the listener keeps no state.
 */
public final class BackPressHandler implements EventListener {
    public static final BackPressHandler INSTANCE;

    @Override
    public final void onEvent(final Event event) {
        int value = BackPressActivity.DEFAULT_VALUE;
    }

    static {
        INSTANCE = new BackPressHandler();
    }
}
