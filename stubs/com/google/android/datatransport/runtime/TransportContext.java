// Stands in for DataTransport's TransportContext (unserved): the backend events go to and their priority.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public final String backendName;
    public final int priority;

    public TransportContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
