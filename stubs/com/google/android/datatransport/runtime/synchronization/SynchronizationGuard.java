// Stands in for DataTransport's SynchronizationGuard (unserved): CriticalSection, whose execute the guarded code
// implements.
package com.google.android.datatransport.runtime.synchronization;

/**
 * This stub has no runCriticalSection. DataTransport's guard has one, and it is how a
 * CriticalSection gets run.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
