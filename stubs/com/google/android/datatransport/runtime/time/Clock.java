// Stands in for DataTransport's Clock (unserved): getTime, in ms.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
