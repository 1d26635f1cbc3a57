/*
 * preferences stays null until init runs, so every reader depends on init having been called
 * first.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's one preferences file, opened once at process start by GammaApplication.
 */
public final class AppInitializer {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // The file name is the package name plus "_preferences".
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
