/*
 * Shows the about page inside the inherited container, enabling the up arrow and setting the
 * about-us title once the parent's setup has run.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import ixnora.devraj.gammaraycalc.R;

public final class InfoActivity extends BackPressActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is dropped because no view on this page is touched afterwards.
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_info, getFrameLayout(), true);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle(getResources().getString(R.string.about_us));

    }
}
