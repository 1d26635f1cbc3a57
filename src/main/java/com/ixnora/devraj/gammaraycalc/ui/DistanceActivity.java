/*
 * Inflates the distance layout into the parent's container and requests an interstitial ad up
 * front with an AdLoadCallback.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseCalcBinding;
import app.dispatch.TaskDispatcher;
import app.ui.FormViewModel;
import app.util.AdLoadCallback;

import ixnora.devraj.gammaraycalc.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Distance screen: the layout is bound to a FormViewModel, and showInterstitial is handed to a
 * TaskDispatcher holding this activity.
 */
public final class DistanceActivity extends BackPressActivity {

    public BaseCalcBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_distance, getFrameLayout(), true);
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        this.setTitle(getResources().getString(R.string.distance));
        // The view model is scoped to this activity, so it and its showInterstitial state survive
        // configuration changes.
        FormViewModel viewModel = new ViewModelProvider(this).get(FormViewModel.class);
        binding.setModel(viewModel);
        // This activity is the lifecycle owner, so the TaskDispatcher is called only while the
        // screen is at least started and is removed when the screen is destroyed.
        viewModel.showInterstitial.observe(this, new TaskDispatcher(this));

    }
}
