/*
 * Inflates activity_distance, starts an interstitial load that AdLoadCallback puts in AdHolder,
 * gets a fragment-scoped FormViewModel and binds it as model. Each value posted to
 * showInterstitial goes to a TaskDispatcher made for this fragment.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseCalcBinding;
import app.dispatch.TaskDispatcher;
import app.ui.FormViewModel;
import app.util.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Distance page, wired as DistanceActivity wires it; the binding computes the result and
 * showInterstitial goes to TaskDispatcher kind 0 (the interstitial).
 */
public class DistanceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseCalcBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_distance, container, false);
        InterstitialAd.load(requireContext(), "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        FormViewModel viewModel = new ViewModelProvider(this).get(FormViewModel.class);
        binding.setModel(viewModel);
        // Observed with the view lifecycle owner, so the dispatcher gets no values after the view
        // is destroyed.
        viewModel.showInterstitial.observe(getViewLifecycleOwner(), new TaskDispatcher(this));
        return binding.getRoot();
    }
}
