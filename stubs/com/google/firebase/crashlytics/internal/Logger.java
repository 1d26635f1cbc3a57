// Stands in for Crashlytics' Logger (unserved): DEFAULT_LOGGER has the tag "FirebaseCrashlytics"; d = debug,
// w = warning, each written only when loggable.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();
    private static final String TAG = "FirebaseCrashlytics";

    public void d(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void w(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }
}
