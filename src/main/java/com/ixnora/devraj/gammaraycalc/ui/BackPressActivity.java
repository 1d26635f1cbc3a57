package com.ixnora.devraj.gammaraycalc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.BackPressBinding;
import app.dispatch.BackPressHandler;

import ixnora.devraj.gammaraycalc.R;

import o3.d_2;

/**
 * Shared shell for the calculator screens: subclasses call super.onCreate first, then inflate
 * their own layout into the container returned by getFrameLayout.
 */
public class BackPressActivity extends f.j_2 {
    public FrameLayout frameLayout;
    public BackPressBinding actvBasBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actvBasBinding = DataBindingUtil.setContentView(this, R.layout.activity_back_press);
        // frameLayout is assigned only here, so getFrameLayout returns null until this onCreate
        // has run.
        frameLayout = actvBasBinding.container;
        // A default title only; each subclass replaces it with its own after calling super.
        setTitle(getResources().getString(R.string.action_settings));

        // enabling action bar app icon and behaving it as toggle button
        f.a_2 actionBar = u();
        if (actionBar != null) {
            actionBar.c(true);
        }
        e.b_2.a(this, BackPressHandler.INSTANCE);
        actvBasBinding.adView.a(new d_2(new d_2.a_2()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // hand the press to the back dispatcher
            v.b();
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // Both branches fall through to the superclass, so the returned value comes from it.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.seeting_menu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    public final FrameLayout getFrameLayout() {
        return frameLayout;
    }

}
