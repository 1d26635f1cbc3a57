// Stands in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (unserved; obfuscated name):
// b = the native component, once available.
package p6;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
