package com.ixnora.devraj.gammaraycalc;

import android.app.Application;

import w2.d_2;

/**
 * Application class
 */
public final class GammaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process start, after the framework setup in super.onCreate.
        d_2.c(this);
    }
}
