/*
 * Shows the geometric unsharpness screen inside the parent's container, with its layout bound to a
 * FilterViewModel.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CalcBindingBase;
import app.ui.FilterViewModel;

import ixnora.devraj.gammaraycalc.R;

public final class GeoMatricActivity extends BackPressActivity {

    public CalcBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_geo_matric, getFrameLayout(), true);
        this.setTitle(getResources().getString(R.string.geometric_unsharpeness));
        // The view model comes from this activity's ViewModelProvider, so the same instance is
        // handed back after configuration changes.
        binding.setViewModel(new ViewModelProvider(this).get(FilterViewModel.class));
    }
}
