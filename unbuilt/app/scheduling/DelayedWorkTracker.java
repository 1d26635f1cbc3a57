/*
 * Groups a Scheduler, an s_2 runnable scheduler and a map of Runnables keyed by string.
 * DelayedWorkRunnable reads the scheduler field to hand off work.
 */
package app.scheduling;

import androidx.lifecycle.s_2;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

public class DelayedWorkTracker {

    public static final String TAG = Logger.e("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final s_2 runnableScheduler;

    public final Map<String, Runnable> runnables;

    public DelayedWorkTracker(Scheduler scheduler, s_2 runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        runnables = new HashMap<>();
    }

}
