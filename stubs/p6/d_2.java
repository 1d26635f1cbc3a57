// Stands in for Crashlytics' Logger (unserved; obfuscated name): a = the default logger (tag
// "FirebaseCrashlytics"), b = debug, e = warning, each written only when loggable.
package p6;

import android.util.Log;

public class d_2 {
    public static final d_2 a = new d_2();
    private static final String TAG = "FirebaseCrashlytics";

    public void b(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void e(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }
}
