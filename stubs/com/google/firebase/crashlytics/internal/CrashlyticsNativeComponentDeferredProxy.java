// Stands in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (unserved): availableNativeComponent = the
// native component, once available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsNativeComponentDeferredProxy {
    /**
     * Nothing in this stub ever fills it. The real proxy sets it once the native component's
     * Deferred resolves.
     */
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
