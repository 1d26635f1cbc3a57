package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import app.model.ChartRow;
import app.ui.ReportViewModel;

import java.util.ArrayList;

/**
 * Decay table page, wired as DecayActivity wires it. Its source listener, text watcher and rows
 * observer take DecayActivity itself, so what they do is done here directly.
 */
public class DecayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DecayBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_decay, container, false);
        final ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        binding.setViewModel(viewModel);
        binding.filledExposedDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem,
                getResources().getStringArray(R.array.decay_source)));
        binding.filledExposedDropdown.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.setTypeIndex(String.valueOf(position));
            viewModel.updateDecayData();
        });
        final ArrayList<ChartRow> list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final DecayAdapter decayAdapter = new DecayAdapter(list);
        binding.recyclerView.setAdapter(decayAdapter);
        viewModel.chartRows.observe(getViewLifecycleOwner(), rows -> {
            list.clear();
            list.addAll(rows);
            decayAdapter.notifyDataSetChanged();
        });
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0)
                    viewModel.updateDecayData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return binding.getRoot();
    }
}
