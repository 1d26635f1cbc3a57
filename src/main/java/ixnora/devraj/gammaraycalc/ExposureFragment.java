/*
 * Sets up the exposure time page around a fragment-scoped SummaryViewModel: it resets the
 * countdown, shows an ad every fifth count, and stops MyService when the countdown ends.
 * countdownRunning drives the countdown view and emptyFieldIndex picks the input that shows an
 * error. onResume refreshes the source and unit labels from preferences, so settings changes
 * appear on return.
 */
package ixnora.devraj.gammaraycalc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CountdownBinding;
import app.dispatch.ObserverAdapter;
import app.dispatch.TaskDispatcher;
import app.ui.SummaryViewModel;
import app.util.AdLoadCallback;
import app.util.AppInitializer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnora.devraj.gammaraycalc.noications.MyService;

import ir.samanjafari.easycountdowntimer.CountDownInterface;

/**
 * Exposure time page, wired as ExposureTimeActivity wires its layout and view model; the binding
 * computes the time. The countdown and the interstitial go through the app's own observers; the
 * field errors of TaskDispatcher kind 1 and the labels of the activity's onResume are set here,
 * since those take the activity itself.
 */
public class ExposureFragment extends Fragment {
    /**
     * Kept as fields because onResume reads them; the fragment lifecycle calls onCreateView before
     * onResume.
     */
    private CountdownBinding binding;
    private SummaryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_exposure_time, container, false);
        viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        InterstitialAd.load(requireContext(), "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        binding.setModel(viewModel);
        // Reset on every view creation, so a recreated view starts stopped at 00:00:00 even though
        // the model outlives it.
        viewModel.running.set(false);
        viewModel.countdownHours.set(0);
        viewModel.countdownMinutes.set(0);
        viewModel.countdownSeconds.set(0);
        binding.countdownView.setTime(0, viewModel.countdownHours.get(), viewModel.countdownMinutes.get(), viewModel.countdownSeconds.get());
        // A missing count reads as 0; at 5 or more, a stored 7 for example, an ad is shown and the
        // count goes back to 0.
        if (AppInitializer.preferences.getInt("calculate_count", 0) >= 5) {
            // Shows the held interstitial (or logs that none is held) and asks for a new one.
            new TaskDispatcher(this).onChanged(null);
            AppInitializer.preferences.edit().putInt("calculate_count", 0).apply();
        }
        viewModel.resultVisible.set(false);
        binding.countdownView.setOnTick(new CountDownInterface() {
            @Override
            public void onTick(long millisLeft) {
            }

            @Override
            public void onFinish() {
                // Uses the countdown view's context, so it needs no attached fragment when the
                // timer ends.
                Intent serviceIntent = new Intent(binding.countdownView.getContext(), MyService.class);
                serviceIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                serviceIntent.putExtra("title", "Exposure Time completed");
                ContextCompat.startForegroundService(binding.countdownView.getContext(), serviceIntent);
                viewModel.resultVisible.set(false);
                viewModel.running.set(false);
            }
        });
        viewModel.countdownRunning.observe(getViewLifecycleOwner(), new ObserverAdapter(binding.countdownView));
        // Index i in layouts pairs with messages[i]: 0 thickness, 1 activity, 2 distance, 3 film
        // factor.
        final TextInputLayout[] layouts = {binding.edtThickness, binding.edtActivity, binding.edtDistance, binding.edtFilmFactor};
        final int[] messages = {R.string.thickness_cant, R.string.actvity_cant, R.string.dist_cant, R.string.film_cant};
        viewModel.emptyFieldIndex.observe(getViewLifecycleOwner(), error -> {
            // Every error is cleared first, so only the latest index shows one; null, negative or
            // out-of-range values leave all four clear.
            for (TextInputLayout layout : layouts) layout.setError(null);
            if (error != null && error >= 0 && error < layouts.length) layouts[error].setError(getString(messages[error]));
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored int indexes R.array.source; a missing key gives 0, the first entry, and a
        // value past the array's end throws.
        String source = getResources().getStringArray(R.array.source)[AppInitializer.preferences.getInt("Source", 0)];
        binding.tvSource.setText(getString(R.string.source) + " (" + source + ")");
        viewModel.sourceText.set(source);
        // The units use the same lookup, each int from its own key indexing its own array, with
        // the first entry as the default.
        viewModel.distanceUnitText.set(getResources().getStringArray(R.array.unit_for_distance)[AppInitializer.preferences.getInt("Select Unit For Distance", 0)]);
        viewModel.thicknessUnitText.set(getResources().getStringArray(R.array.unit_for_thickness)[AppInitializer.preferences.getInt("Select Unit For Thickness", 0)]);
    }
}
