package app.dispatch;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import c3.p_2;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.ixnora.devraj.gammaraycalc.ui.ExposureTimeActivity;
import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import j3.l_2;

import java.util.Objects;

// Shared callback; what it does depends on the constructor used (kind).
public final class ObserverAdapter
        implements Observer, l3.b_2.a_2, Deferred.DeferredHandler {
    private final int kind;
    private final Object target;

    @Override
    public void handle(Provider b) {
        p6.b_2 proxy = (p6.b_2) target;
        Objects.requireNonNull(proxy);
        // Log level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((p6.a_2) b.get());
    }

    @Override
    public Object d() {
        switch (kind) {
            case 2:
                return ((k3.d_2) target).c();
            case 3:
                return ((k3.c_2) target).a();
            default: {
                // The default branch serves kind 4. Each item from b.o() is passed to c.b with the
                // value 1.
                l_2 initializer = (l_2) target;
                for (p_2 r : initializer.b.o()) {
                    initializer.c.b(r, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onChanged(Object myVal) {
        switch (kind) {
            case 0: {
                EasyCountDownTextview textview = (EasyCountDownTextview) target;
                // A null value throws NullPointerException on unboxing.
                boolean keep = (Boolean) myVal;
                if (keep) {
                    textview.c();
                } else {
                    // Stop the running countdown
                    r7.b_2 timer = textview.M;
                    if (timer != null) {
                        timer.e.removeMessages(1);
                        timer.d = true;
                        // Clearing M makes a repeated false value a no-op.
                        textview.M = null;
                    }
                }
                return;
            }
            default: {
                android.content.Context activity = (android.content.Context) target;
                // Codes 0 to 2 each show a toast. A null or any other code shows nothing.
                Integer code = (Integer) myVal;
                String s;
                if (code != null && code.intValue() == 0) {
                    s = "Please Select source type";
                } else if (code != null && code.intValue() == 1) {
                    s = "Please Select camera.";
                } else if (code != null && code.intValue() == 2) {
                    s = "Enter Original curie";
                } else {
                    return;
                }
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    public ObserverAdapter(ExposureTimeActivity target) {
        kind = 0;
        this.target = target.getBinding().countdownView;
    }

    public ObserverAdapter(OneYearDecayActivity target) {
        kind = 1;
        this.target = target;
    }

    /**
     * Kind 0 for the exposure page of the old MainActivity: its countdown view.
     */
    public ObserverAdapter(EasyCountDownTextview target) {
        kind = 0;
        this.target = target;
    }

    /**
     * Kind 1 for the one-year decay page of the old MainActivity: the toasts are shown in its context.
     */
    public ObserverAdapter(android.content.Context target) {
        kind = 1;
        this.target = target;
    }

    public ObserverAdapter(l_2 target) {
        kind = 4;
        this.target = target;
    }

    public ObserverAdapter(k3.c_2 target) {
        kind = 3;
        this.target = target;
    }

    public ObserverAdapter(k3.d_2 target) {
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 6 is only meaningful for b. The other methods would fail on this target.
     */
    public ObserverAdapter(p6.b_2 target) {
        kind = 6;
        this.target = target;
    }
}
