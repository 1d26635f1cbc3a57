/*
 * Runs AppInitializer once when the process creates the Application, after the framework's own
 * onCreate.
 */
package com.ixnora.devraj.gammaraycalc;

import android.app.Application;

import app.util.AppInitializer;

/**
 * Application class
 */
public final class GammaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
    }
}
