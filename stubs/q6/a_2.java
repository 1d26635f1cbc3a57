// Stands in for Crashlytics' AnalyticsEventLogger (unserved; obfuscated name): c = logEvent(name, params).
package q6;

import android.os.Bundle;

public interface a_2 {
    void c(String name, Bundle params);
}
