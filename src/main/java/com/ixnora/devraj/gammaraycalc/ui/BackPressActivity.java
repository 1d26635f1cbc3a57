/*
 * Serves as the shared shell for the calculator screens. onCreate sets a data-bound layout holding
 * a banner ad and a FrameLayout container, and subclasses call super.onCreate first and then
 * inflate their own content into that container through getFrameLayout. The toolbar's up arrow is
 * routed to the back dispatcher, and a menu item opens SettingsActivity.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.BackPressBinding;
import app.dispatch.BackPressHandler;

import ixnora.devraj.gammaraycalc.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class BackPressActivity extends AppCompatActivity {
    public FrameLayout frameLayout;
    public BackPressBinding actvBasBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container field is read from this binding, so getFrameLayout returns null until this
        // line has run.
        actvBasBinding = DataBindingUtil.setContentView(this, R.layout.activity_back_press);
        frameLayout = actvBasBinding.container;
        setTitle(getResources().getString(R.string.action_settings));

        // enabling action bar app icon and behaving it as toggle button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Mobile Ads is started before the banner requests its first ad, with
        // BackPressHandler.INSTANCE as the completion listener.
        MobileAds.initialize(this, BackPressHandler.INSTANCE);
        actvBasBinding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // hand the press to the back dispatcher
            getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // Every item still falls through to the superclass, including the two handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.seeting_menu, menu);
        return true;
    }

    public final FrameLayout getFrameLayout() {
        return frameLayout;
    }

}
