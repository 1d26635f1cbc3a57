package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BaseCalcBinding;
import app.dispatch.TaskDispatcher;
import app.ui.FormViewModel;
import app.util.AdLoadCallback;

import ixnora.devraj.gammaraycalc.R;

import o3.d_2;

/**
 * Distance screen: the layout is bound to a FormViewModel, and dismissRequest is handed to a
 * TaskDispatcher holding this activity.
 */
public final class DistanceActivity extends BackPressActivity {

    public BaseCalcBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached into the base container, so this must follow super.onCreate.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_distance, getFrameLayout(), true);
        x3.a_2.a(this, "YOUR_AD_UNIT_ID", new d_2(new d_2.a_2()), new AdLoadCallback());
        this.setTitle(getResources().getString(R.string.distance));
        FormViewModel viewModel = new ViewModelProvider(this).get(FormViewModel.class);
        binding.setModel(viewModel);
        viewModel.dismissRequest.e(this, new TaskDispatcher(this));

    }
}
