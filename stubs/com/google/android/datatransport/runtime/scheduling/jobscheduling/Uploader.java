// Stands in for DataTransport's Uploader (unserved). Its event store is also its client health metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class Uploader {
    public final SQLiteEventStore eventStore;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(SQLiteEventStore eventStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = eventStore;
    }
}
