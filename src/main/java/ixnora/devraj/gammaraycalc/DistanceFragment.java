package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseCalcBinding;
import app.ui.FormViewModel;

/**
 * Distance page, wired as DistanceActivity wires it; the binding computes the result. The
 * dismissRequest observer there only handles an interstitial and takes DistanceActivity itself.
 */
public class DistanceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseCalcBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_distance, container, false);
        binding.setModel(new ViewModelProvider(this).get(FormViewModel.class));
        return binding.getRoot();
    }
}
