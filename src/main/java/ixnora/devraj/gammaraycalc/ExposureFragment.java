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
import app.ui.SummaryViewModel;

import com.ixnora.devraj.gammaraycalc.noications.MyService;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

/**
 * Exposure time page, wired as ExposureTimeActivity wires its layout and view model; the binding
 * computes the time. The activity's observers take the activity itself, so the countdown's start,
 * stop and end are wired here directly; field errors and the unit labels are not shown.
 */
public class ExposureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CountdownBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_exposure_time, container, false);
        final SummaryViewModel viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        binding.setModel(viewModel);
        viewModel.enabled.set(false);
        viewModel.minValue.set(0);
        viewModel.endIndex.set(0);
        viewModel.startIndex.set(0);
        binding.countdownView.b(0, viewModel.minValue.get(), viewModel.endIndex.get(), viewModel.startIndex.get());
        viewModel.visible.set(false);
        binding.countdownView.setOnTick(new r7.a_2() {
            @Override
            public void b(long l) {
            }

            @Override
            public void a() {
                Intent serviceIntent = new Intent(binding.countdownView.getContext(), MyService.class);
                serviceIntent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                serviceIntent.putExtra("title", "Exposure Time completed");
                ContextCompat.startForegroundService(binding.countdownView.getContext(), serviceIntent);
                viewModel.visible.set(false);
                viewModel.enabled.set(false);
            }
        });
        viewModel.toast.observe(getViewLifecycleOwner(), running -> {
            EasyCountDownTextview textview = binding.countdownView;
            if (running) {
                textview.c();
            } else if (textview.M != null) {
                textview.M.e.removeMessages(1);
                textview.M.d = true;
                textview.M = null;
            }
        });
        return binding.getRoot();
    }
}
