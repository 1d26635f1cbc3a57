/*
 * Builds the settings list from four resource string arrays, each stored under a header label in a
 * LinkedHashMap that keeps insertion order. A separate list holds the same four labels in the same
 * order. Both are handed to SettingAdapter, which drives a vertical RecyclerView. An interstitial
 * ad starts loading on open, and the action bar's up button behaves like back.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SettingAdapter;
import binding.SettingsBinding;
import app.util.AdLoadCallback;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

// Displays the settings for Source, Units, and Material.
public final class SettingsActivity extends BackPressActivity {
    /**
     * Assigned once in onCreate. A null on read throws with the message "binding".
     */
    public SettingsBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        SettingsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_settings, getFrameLayout(), true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater,R…ettings,frameLayout,true)");
        this.binding = binding;

        Intrinsics.checkNotNullParameter(this, "context");
        // Starts an asynchronous interstitial load, with AdLoadCallback handling the result.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdLoadCallback());

        // Raw map from header label to a List<String> of options. Its keys are the same literals,
        // in the same order, as the entries of arrayList below.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String[] stringArray = getResources().getStringArray(R.array.source);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.source)");
        // ArraysKt.toList turns the resource array into a List, keeping the order of the array.
        linkedHashMap.put("Source", ArraysKt.toList(stringArray));
        String[] stringArray2 = getResources().getStringArray(R.array.unit_for_thickness);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray…array.unit_for_thickness)");
        linkedHashMap.put("Select Unit For Thickness", ArraysKt.toList(stringArray2));
        String[] stringArray3 = getResources().getStringArray(R.array.unit_for_distance);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray….array.unit_for_distance)");
        linkedHashMap.put("Select Unit For Distance", ArraysKt.toList(stringArray3));
        String[] stringArray4 = getResources().getStringArray(R.array.material);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.material)");
        linkedHashMap.put("Material", ArraysKt.toList(stringArray4));

        // The four header labels as an ordered list, passed to SettingAdapter together with the
        // map.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Source");
        arrayList.add("Select Unit For Thickness");
        arrayList.add("Select Unit For Distance");
        arrayList.add("Material");


        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            RecyclerView recyclerView = settingsBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");

            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // DefaultItemAnimator supplies the standard add, remove and change animations for the
            // rows.
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(new SettingAdapter(arrayList, linkedHashMap));

            ActionBar supportActionBar = getSupportActionBar();
            // Throws NullPointerException if the activity has no support action bar, for example
            // with a theme that has none.
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the up arrow turned on in onCreate.
        if (menuItem.getItemId() == android.R.id.home) {
            // Up is routed through the back dispatcher, so it follows the same path as the back
            // button. The super call still runs, and its result is what gets returned.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
