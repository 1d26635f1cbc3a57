package com.ixnora.devraj.gammaraycalc.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SettingAdapter;
import appbar.AppBar;
import binding.SettingsBinding;
import admanager.AdManager;
import util.OptionsFactory;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ads.AdConfig;

import checks.Checks;

// Displays the settings for Source, Units, and Material.
public final class SettingsActivity extends BackPressActivity {
    /**
     * Assigned once in onCreate. A null there ends in a throw.
     */
    public SettingsBinding binding8;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Attached to the base activity's frame layout (attach = true).
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_settings, getFrameLayout(), true);
        Checks.checkNotNullExpressionValue(binding, "inflate(layoutInflater,R…ettings,frameLayout,true)");
        this.binding8 = (SettingsBinding) binding;

        Checks.checkNotNullParameter(this, "context");
        AdConfig.Builder builder = new AdConfig.Builder();
        AdManager.load(this, "ca-app-pub-0000000000000000/0000000000", new AdConfig(builder), new adcallback.AdEventListener());

        // LinkedHashMap keeps insertion order. The four keys are the same literal strings added to
        // arrayList below, so renaming one means changing both places.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String[] stringArray = getResources().getStringArray(R.array.source);
        Checks.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.source)");
        linkedHashMap.put("Source", OptionsFactory.toOptions(stringArray));
        String[] stringArray2 = getResources().getStringArray(R.array.unit_for_thickness);
        Checks.checkNotNullExpressionValue(stringArray2, "resources.getStringArray…array.unit_for_thickness)");
        linkedHashMap.put("Select Unit For Thickness", OptionsFactory.toOptions(stringArray2));
        String[] stringArray3 = getResources().getStringArray(R.array.unit_for_distance);
        Checks.checkNotNullExpressionValue(stringArray3, "resources.getStringArray….array.unit_for_distance)");
        linkedHashMap.put("Select Unit For Distance", OptionsFactory.toOptions(stringArray3));
        String[] stringArray4 = getResources().getStringArray(R.array.material);
        Checks.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.material)");
        linkedHashMap.put("Material", OptionsFactory.toOptions(stringArray4));

        // Same four section titles, in the same order as the map keys.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Source");
        arrayList.add("Select Unit For Thickness");
        arrayList.add("Select Unit For Distance");
        arrayList.add("Material");


        SettingsBinding binding8 = this.binding8;
        if (binding8 != null) {
            RecyclerView recyclerView = binding8.recyclerView;
            Checks.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");

            // Orientation 1 is vertical; false means not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(new SettingAdapter(arrayList, linkedHashMap));

            AppBar supportActionBar = getSupportActionBar();
            // Throws if the activity has no action bar, so the theme or base activity must supply
            // one.
            Checks.checkNotNull(supportActionBar);
            // Shows the up arrow. Its click arrives as android.R.id.home.
            supportActionBar.setDisplayHomeAsUp(true);
        } else {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkNotNullParameter(menuItem, "item");
        // The up arrow behaves like a back press. The item is still passed to super, and super's
        // result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            backPressedDispatcher.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
