/*
 * Shows a static disclaimer page inside the inherited container, with the up arrow enabled and the
 * title set after the parent's setup.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import ixnora.devraj.gammaraycalc.R;

public final class DisclaimerActvity extends BackPressActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept, since nothing here reads the page's views.
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_disclaimer_actvity, getFrameLayout(), true);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(getResources().getString(R.string.disclaimer));

    }

}
