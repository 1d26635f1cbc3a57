/*
 * Inflates the home layout into the inherited frameLayout container and binds an EmptyViewModel to
 * it. The same view model instance is reused if the activity is recreated.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MenuBindingBase;
import app.ui.EmptyViewModel;

import ixnora.devraj.gammaraycalc.R;

public final class HomeActivity extends BaseActivity {
    public MenuBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home, frameLayout, true);
        EmptyViewModel viewModel = new ViewModelProvider(this).get(EmptyViewModel.class);
        binding.setViewModel(viewModel);
    }
}
