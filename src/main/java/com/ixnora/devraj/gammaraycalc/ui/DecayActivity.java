/*
 * Shows the decay screen inside the parent's container: a dropdown of decay sources, an input
 * field and a list of chart rows. Selections go to DecayItemClickListener and text changes go to
 * DecayTextWatcher, and both hold this activity. ReportViewModel's chartRows are watched by a
 * DecayDataObserver that also holds the list's DecayAdapter.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DecayAdapter;
import app.binding.DecayBinding;
import app.dispatch.DecayDataObserver;
import app.dispatch.DecayItemClickListener;
import app.dispatch.DecayTextWatcher;
import app.model.ChartRow;
import app.ui.ReportViewModel;
import app.util.AdLoadCallback;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DecayActivity extends BackPressActivity {
    public DecayBinding binding;
    public ReportViewModel viewModel;
    public AutoCompleteTextView spinner;
    public ArrayList<ChartRow> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which creates the container. Attaching to the container
        // places this layout inside the shared shell rather than replacing it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_decay, getFrameLayout(), true);
        // The view model is scoped to this activity, so a recreated screen gets the same instance
        // and its chartRows back.
        this.viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        this.setTitle(getResources().getString(R.string.decay));
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", new AdRequest.Builder().build(), new AdLoadCallback());
        binding.setViewModel(viewModel);
        spinner = binding.filledExposedDropdown;
        ActionBar actionBar = this.getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        String[] spinnerList = getResources().getStringArray(R.array.decay_source);
        // Each entry of decay_source is drawn with spinner_layout, and its text goes into the
        // tvItem view.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.tvItem, spinnerList);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemClickListener(new DecayItemClickListener(this));
        // The adapter starts out over this empty list, before any chart rows arrive.
        list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DecayAdapter decayAdapter = new DecayAdapter(list);
        binding.recyclerView.setAdapter(decayAdapter);
        // Observation is tied to this activity's lifecycle, so the observer gets updates only
        // while the screen is at least started.
        viewModel.chartRows.observe(this, new DecayDataObserver(this,decayAdapter));
        binding.inputField.addTextChangedListener(new DecayTextWatcher(this));

    }

    public final DecayBinding getBinding() {
        return binding;
    }
}
