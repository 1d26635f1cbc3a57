/*
 * Builds the decay page: it inflates activity_decay, gets a ReportViewModel, starts an
 * interstitial load that fills AdHolder, and binds the model. Picking a source stores its position
 * and recomputes. The chartRows LiveData then refills the one list given to the RecyclerView
 * adapter, and edits to the curie field reach the model through DecayTextWatcher.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DecayAdapter;
import app.binding.DecayBinding;
import app.dispatch.DecayTextWatcher;
import app.model.ChartRow;
import app.ui.ReportViewModel;
import app.util.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

/**
 * Decay table page, wired as DecayActivity wires it; the curie field goes through DecayTextWatcher.
 * The source listener (DecayItemClickListener) and rows observer (DecayDataObserver) take
 * DecayActivity itself, so what they do (store the source and recompute; refill the list in
 * place) is done here directly.
 */
public class DecayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DecayBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_decay, container, false);
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives configuration
        // changes but is not shared with the activity.
        final ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        InterstitialAd.load(requireContext(), "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        binding.setViewModel(viewModel);
        binding.filledExposedDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem,
                getResources().getStringArray(R.array.decay_source)));
        binding.filledExposedDropdown.setOnItemClickListener((parent, view, position, id) -> {
            // The position is stored as text, so the third entry gives "2", before updateDecayData
            // recomputes with it.
            viewModel.setTypeIndex(String.valueOf(position));
            viewModel.updateDecayData();
        });
        // Final so the observer lambda can clear and refill the same list that was given to
        // DecayAdapter.
        final ArrayList<ChartRow> list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final DecayAdapter decayAdapter = new DecayAdapter(list);
        binding.recyclerView.setAdapter(decayAdapter);
        // Tied to the view lifecycle, so updates stop once this view is destroyed.
        viewModel.chartRows.observe(getViewLifecycleOwner(), rows -> {
            list.clear();
            list.addAll(rows);
            decayAdapter.notifyDataSetChanged();
        });
        binding.inputField.addTextChangedListener(new DecayTextWatcher(viewModel));
        return binding.getRoot();
    }
}
