/*
 * Sets the activity_base layout through data binding, exposes its container as frameLayout for
 * subclasses, and wires the settings button. It then initializes Mobile Ads and loads an ad
 * request into adView; the binding field keeps the layout object for subclasses.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.binding.ActivityBaseBinding;
import app.dispatch.BaseActivityHandler;
import app.dispatch.SettingsClickListener;

import ixnora.devraj.gammaraycalc.R;

/**
 * Shell of the home screen: subclasses call super.onCreate first, then inflate their own layout into
 * frameLayout. Its settings button opens SettingsActivity.
 */
public class BaseActivity extends AppCompatActivity {
    public FrameLayout frameLayout;
    public ActivityBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // frameLayout is assigned only here, so it is null until this onCreate has run.
        frameLayout = binding.container;
        binding.imgSetting.setOnClickListener(new SettingsClickListener(this));
        // The SDK is initialized before the first loadAd on the next line;
        // BaseActivityHandler.INSTANCE receives the initialization callback.
        MobileAds.initialize(this, BaseActivityHandler.INSTANCE);
        binding.adView.loadAd(new AdRequest.Builder().build());
    }
}
