/*
 * Runs the exposure-time countdown screen. onCreate binds a SummaryViewModel, zeroes its countdown
 * and running state, and may show an interstitial once enough calculations have been counted in
 * shared preferences. When the countdown view finishes, it sends MyService a stop action and
 * clears the running flags. Changes to countdownRunning go to an ObserverAdapter, and changes to
 * emptyFieldIndex go to a TaskDispatcher. onResume reloads the chosen source and unit labels from
 * preferences each time the screen returns.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ixnora.devraj.gammaraycalc.noications.MyService;

import ixnora.devraj.gammaraycalc.R;

import app.binding.CountdownBinding;
import app.dispatch.ObserverAdapter;
import app.dispatch.TaskDispatcher;
import app.ui.SummaryViewModel;
import app.util.AdHolder;
import app.util.AdLoadCallback;
import app.util.AppInitializer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ir.samanjafari.easycountdowntimer.CountDownInterface;

public final class ExposureTimeActivity extends BackPressActivity {

    public CountdownBinding binding;
    public SummaryViewModel viewModel;
    /**
     * This index is used when a preference has never been stored, and it selects the first entry
     * of each string array.
     */
    private static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_exposure_time, getFrameLayout(), true);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        this.setTitle(getResources().getString(R.string.exposure_time));
        getBinding().setModel(viewModel);
        // The view model survives recreation, so resetting these fields here makes a recreated
        // activity start with a stopped, zero countdown.
        viewModel.running.set(false);
        viewModel.countdownHours.set(0);
        viewModel.countdownMinutes.set(0);
        viewModel.countdownSeconds.set(0);

        getBinding().countdownView.setTime(0, viewModel.countdownHours.get(), viewModel.countdownMinutes.get(), viewModel.countdownSeconds.get());

        // With calculate_count at 5 or more, the held ad is shown if there is one, a new ad is
        // requested and the count returns to 0. At 4 or below, nothing happens here.
        if (AppInitializer.preferences.getInt("calculate_count", 0) >= 5) {
            InterstitialAd interstitialAd = AdHolder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
            AppInitializer.preferences.edit().putInt("calculate_count", 0).apply();
        }
        viewModel.resultVisible.set(false);
        getBinding().countdownView.setOnTick(new CountDownInterface() {

            @Override
            public void onTick(long millisLeft) {

            }

            @Override
            public void onFinish() {
                // Sends MyService the stop action with a completion title, then turns resultVisible and
                // running off.
                Intent serviceIntent = new Intent(getBinding().countdownView.getContext(), MyService.class);
                serviceIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                serviceIntent.putExtra("title", "Exposure Time completed");
                // Android O limits starting services from the background, so those versions take
                // the ContextCompat.startForegroundService path and older ones call startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(ExposureTimeActivity.this, serviceIntent);
                } else {
                    ExposureTimeActivity.this.startService(serviceIntent);
                }
                viewModel.resultVisible.set(false);
                viewModel.running.set(false);
            }
        });

        viewModel.countdownRunning.observe(this, new ObserverAdapter(this));
        viewModel.emptyFieldIndex.observe(this, new TaskDispatcher(this));
    }

    public final CountdownBinding getBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] source = getResources().getStringArray(R.array.source);
        // Stored indices map straight into the arrays, so a Source of 2 picks the third entry. An
        // index past the array's end throws ArrayIndexOutOfBoundsException.
        String title = source[AppInitializer.preferences.getInt("Source", DEFAULT_VALUE)];
        // The label is the source string resource followed by the chosen entry in brackets.
        getBinding().tvSource.setText(getResources().getString(R.string.source) + " (" + title + ")");
        viewModel.sourceText.set(title);
        viewModel.distanceUnitText.set(getResources().getStringArray(R.array.unit_for_distance)[AppInitializer.preferences.getInt("Select Unit For Distance", DEFAULT_VALUE)]);
        viewModel.thicknessUnitText.set(getResources().getStringArray(R.array.unit_for_thickness)[AppInitializer.preferences.getInt("Select Unit For Thickness", DEFAULT_VALUE)]);
    }
}
