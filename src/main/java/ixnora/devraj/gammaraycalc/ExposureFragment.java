package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CountdownBinding;
import app.ui.SummaryViewModel;

/**
 * Exposure time page, wired as ExposureTimeActivity wires its layout and view model; the binding
 * computes the time. The activity's observers (field errors, countdown start) take the activity
 * itself and are not used here.
 */
public class ExposureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CountdownBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_exposure_time, container, false);
        SummaryViewModel viewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        binding.setModel(viewModel);
        viewModel.enabled.set(false);
        viewModel.minValue.set(0);
        viewModel.endIndex.set(0);
        viewModel.startIndex.set(0);
        binding.countdownView.b(0, viewModel.minValue.get(), viewModel.endIndex.get(), viewModel.startIndex.get());
        viewModel.visible.set(false);
        return binding.getRoot();
    }
}
