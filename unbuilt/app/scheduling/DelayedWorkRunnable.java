/*
 * Hands one WorkSpec to a DelayedWorkTracker's scheduler by calling its d method, after formatting
 * workSpec.a into a log message under the tracker's TAG.
 */
package app.scheduling;

import app.logging.Logger;

import app.work.WorkSpec;

public class DelayedWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.c().a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.a));
        tracker.scheduler.d(workSpec);
    }
}
