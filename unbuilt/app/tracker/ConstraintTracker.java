/*
 * Abstract base that keeps a current value of type T and a set of listeners, both guarded by
 * mLock. Subclasses supply getState, startTracking and stopTracking. They push new values through
 * setState, which notifies a snapshot of the listeners on the main-thread executor only when the
 * value really changes. removeListener calls stopTracking once the last listener is gone.
 */
package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import o1.Logger;

import a2.DefaultTaskExecutor;
import a2.TaskExecutor;

import t1.ConstraintListener;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.makeTag("ConstraintTracker");

    /**
     * The application context.
     */
    public final Context mAppContext;

    public final Object mLock;

    /** Current State  */
    public T mState;
    public final Set<ConstraintListener<T>> mListeners;

    public final TaskExecutor mTaskExecutor;


    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        mLock = new Object();
        mListeners = new LinkedHashSet<>();
        // Only the application context is kept, so the tracker does not hold on to the caller's
        // context.
        mAppContext = context.getApplicationContext();
        mTaskExecutor = taskExecutor;
    }

    public void setState(final T newState) {
        synchronized (mLock) {
            T previous = mState;
            // Skips a value that is the same reference or equal to the current one. For example,
            // null to null does nothing, while null to TRUE or TRUE to FALSE updates and notifies.
            if (previous != newState
                    && (previous == null || !previous.equals(newState))) {
                mState = newState;
                // The copy taken under the lock fixes who is notified and keeps later add or
                // remove calls from changing the set while the runnable iterates.
                final List<ConstraintListener<T>> listenersList =
                        new ArrayList<>(mListeners);
                // Listeners are notified on the main thread with the state current at that time.
                ((DefaultTaskExecutor) mTaskExecutor).mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : listenersList) {
                            listener.onConstraintChanged(mState);
                        }
                    }
                });
            }
        }
    }

    public abstract T getState();

    public abstract void stopTracking();

    public abstract void startTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (mLock) {
            // remove returns false for an unknown listener, so stopTracking runs only when a real
            // removal empties the set.
            if (mListeners.remove(listener) && mListeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
