// Stands in for DataTransport's runtime Logging (unserved): tags get the "TRuntime." prefix; d = debug,
// i = info (both formatted with one argument), e = error with a throwable.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void d(String tag, String format, Object arg) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.DEBUG)) {
            Log.d(t, String.format(format, arg));
        }
    }

    public static void i(String tag, String format, Object arg) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.INFO)) {
            Log.i(t, String.format(format, arg));
        }
    }

    public static void e(String tag, String message, Throwable e) {
        String t = "TRuntime." + tag;
        if (Log.isLoggable(t, Log.ERROR)) {
            Log.e(t, message, e);
        }
    }
}
