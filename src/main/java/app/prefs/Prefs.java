/*
 * Static int access to AppInitializer.preferences, which init must set first; putInt takes the
 * value before the key and saves through apply.
 */
package app.prefs;

import app.util.AppInitializer;

/**
 * Int values in the app's preferences (AppInitializer.preferences); a missing key reads 0.
 */
public final class Prefs {
    public static int getInt(String key) {
        return AppInitializer.preferences.getInt(key, 0);
    }

    public static void putInt(int value, String key) {
        AppInitializer.preferences.edit().putInt(key, value).apply();
    }
}
