// Stands in for DataTransport's WorkInitializer (unserved): store = its event store, scheduler = its WorkScheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    /** DataTransport's WorkScheduler: schedule(context, attempt number). */
    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
