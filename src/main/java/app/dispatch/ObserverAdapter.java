/*
 * Routes several unrelated callbacks through one class. The constructor fixes kind and target, and
 * each interface method casts target to match. onChanged starts or stops a countdown view (kind 0)
 * or turns a validation code into a toast (kind 1). execute cleans an event store, loads client
 * metrics or schedules active contexts (kinds 2 to 4). handle stores a provided native component
 * in a deferred proxy. An instance only works through the methods that match its kind, because the
 * casts fail on any other target.
 */
package app.dispatch;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.ixnora.devraj.gammaraycalc.ui.ExposureTimeActivity;
import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;

import ir.samanjafari.easycountdowntimer.CountDownTimer;
import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import java.util.Objects;

// Shared callback; what it does depends on the constructor used (kind).
public final class ObserverAdapter
        implements Observer, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * Selects the branch in execute and onChanged; handle never reads it. It is set once by a
     * constructor to 0, 1, 2, 3, 4 or 6.
     */
    private final int kind;
    /**
     * Its runtime type must match kind, or the cast in the chosen branch throws
     * ClassCastException.
     */
    private final Object target;

    @Override
    public void handle(Provider provider) {
        // handle does not check kind, so only an instance whose target is a deferred proxy gets
        // past this cast.
        CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) target;
        Objects.requireNonNull(proxy);
        // The message is written only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The component comes from provider.get() and replaces whatever availableNativeComponent
        // held before.
        proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public Object execute() {
        switch (kind) {
            // The result depends on kind: kind 2 returns what cleanUp returns, kind 3 returns the
            // loaded metrics, and the default branch returns null.
            case 2:
                return ((EventStore) target).cleanUp();
            case 3:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default: {
                // The default branch serves kind 4. Each active context of the store is scheduled
                // with the attempt number 1.
                WorkInitializer initializer = (WorkInitializer) target;
                // If no active contexts are loaded, nothing is scheduled and null is still
                // returned.
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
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
                // Unboxing a null here throws NullPointerException, so the observed value for kind
                // 0 must be true or false.
                boolean keep = (Boolean) myVal;
                if (keep) {
                    textview.startTimer();
                } else {
                    // Stop the running countdown
                    CountDownTimer timer = textview.countDownTimer;
                    if (timer != null) {
                        // Pending messages with code 1 are removed from the timer's handler before
                        // the cancelled flag is set.
                        timer.handler.removeMessages(1);
                        timer.cancelled = true;
                        // Clearing countDownTimer makes a repeated false value a no-op.
                        textview.countDownTimer = null;
                    }
                }
                return;
            }
            default: {
                // Both kind-1 constructors store a target that must pass this Context cast.
                android.content.Context context = (android.content.Context) target;
                Integer code = (Integer) myVal;
                String message;
                // For example, a code of 1 shows "Please Select camera."; null or any code outside
                // 0 to 2 returns without a toast.
                if (code != null && code.intValue() == 0) {
                    message = "Please Select source type";
                } else if (code != null && code.intValue() == 1) {
                    message = "Please Select camera.";
                } else if (code != null && code.intValue() == 2) {
                    message = "Enter Original curie";
                } else {
                    return;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Stores the activity's countdown view rather than the activity, so this behaves the same as
     * the view constructor.
     */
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

    /**
     * Kind 4 has no case of its own in execute; the default branch there serves it.
     */
    public ObserverAdapter(WorkInitializer target) {
        kind = 4;
        this.target = target;
    }

    public ObserverAdapter(ClientHealthMetricsStore target) {
        kind = 3;
        this.target = target;
    }

    public ObserverAdapter(EventStore target) {
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 6 is only meaningful for handle. The other methods would fail on this target.
     */
    public ObserverAdapter(CrashlyticsNativeComponentDeferredProxy target) {
        kind = 6;
        this.target = target;
    }
}
