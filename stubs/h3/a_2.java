// Stands in for DataTransport's runtime Logging (unserved; obfuscated name): tags get the "TRuntime."
// prefix; a = debug, e = info (both formatted with one argument), c = error with a throwable.
package h3;

import android.util.Log;

public final class a_2 {
    public static void a(String tag, String format, Object arg) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void e(String tag, String format, Object arg) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.INFO)) {
            Log.i(t, String.format(format, arg));
        }
    }

    public static void c(String tag, String message, Throwable e) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }
}
