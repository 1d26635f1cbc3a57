// Stands in for DataTransport's ClientHealthMetricsStore (unserved).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    /**
     * Returns Object in this stub, where DataTransport's store returns its ClientMetrics type.
     */
    Object loadClientMetrics();

    void resetClientMetrics();
}
