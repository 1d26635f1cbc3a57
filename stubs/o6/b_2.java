// Stands in for Crashlytics' AnalyticsDeferredProxy (unserved; obfuscated name): b = the current
// analytics event logger, swapped when analytics becomes available.
package o6;

import q6.a_2;

public class b_2 {
    public volatile a_2 b;

    public b_2(a_2 b) {
        this.b = b;
    }
}
