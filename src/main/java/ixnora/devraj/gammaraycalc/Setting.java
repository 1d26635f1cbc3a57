/*
 * Shows five settings as label and value rows in a list, together with a banner ad and an up
 * arrow. Each value starts from a built-in default. It is replaced by the saved entry from that
 * setting's own SharedPreferences file when the entry is one of the allowed options; for weld
 * reinforcement, any non-empty text is accepted. The resulting value list is handed to both the
 * adapter and the item-click listener. Leaving by Back or by the up arrow requests an interstitial
 * ad.
 */
package ixnora.devraj.gammaraycalc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Setting extends androidx.appcompat.app.AppCompatActivity{

    ListView listView;
    /**
     * Allowed saved values for row 0. A saved source is shown only when it matches one of these
     * exactly, including case.
     */
    String[] sourceOptions = {"Iridium-192", "Selinium-75", "cobalt-60"};
    /**
     * Defaults for the five rows, in the same order as labels: index 0 is source, 1 is thickness
     * unit, 2 is distance unit, 3 is material and 4 is weld reinforcement.
     */
    String[] values = {"Iridium-192", "millimeter(mm)", "inch", "Steel", "0.125"};
    String[] materialOptions = {"Steel", "Concrete", "Tungsten", "Lead"};
    String[] distanceUnits = {"inch", "centimeter(cm)", "meter(m)"};
    String[] thicknessUnits = {"millimeter(mm)", "inch"};
    boolean changed = false;
    String[] labels = {"Source", "Select Unit For Thickness", "Select Unit For Distance",
            "Material", "Weild Reinforcement"};
    int selectedSource = 0;
    int selectedThickness = 0;
    int selectedDistance = 0;
    int selectedMaterial = 0;
    SettingsAdapter adapter;

    SharedPreferences sourcePrefs;
    SharedPreferences thicknessPrefs;
    SharedPreferences distancePrefs;
    SharedPreferences materialPrefs;
    SharedPreferences.Editor editor;
    SharedPreferences weldPrefs;
    String source;
    String thicknessUnit;
    String distanceUnit;
    String weldReinforcement;
    String material;

    // Requests an interstitial ad; the listener receives the ad instance
    public void loadInterstitialAd(){
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdLoadListener(this, interstitialAd));
    }
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then an interstitial ad is requested.
        super.onBackPressed();
        loadInterstitialAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AdView ad = findViewById(R.id.ad);
        // Drawn above overlapping sibling views.
        ad.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
        RelativeLayout layout = findViewById(R.id.real);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.listView);
        // Each setting is read from its own preferences file under its own key. Whatever writes
        // these settings must use the same file names and keys for the rows to pick the values up.
        sourcePrefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        thicknessPrefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
        distancePrefs = getSharedPreferences("pref1", Context.MODE_PRIVATE);
        materialPrefs = getSharedPreferences("pref2", Context.MODE_PRIVATE);
        weldPrefs = getSharedPreferences("pref3", Context.MODE_PRIVATE);
        // A missing key reads as empty text. Empty text matches none of the options below, so that
        // row keeps its default.
        source = sourcePrefs.getString("source", "");
        thicknessUnit = thicknessPrefs.getString("spth", "");
        distanceUnit = distancePrefs.getString("spds", "");
        material = materialPrefs.getString("spmt", "");
        weldReinforcement = weldPrefs.getString("we", "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // labelList and valuesList are built from labels and values, which are both five long.
        // Index i in each list therefore refers to the same setting, which the index-based edits
        // below rely on.
        ArrayList<String> labelList = new ArrayList<>();
        for (int i = 0; i < labels.length; i++)
            labelList.add(labels[i]);
        ArrayList<String> valuesList = new ArrayList<>();
        for (int i = 0; i < values.length; i++)
            valuesList.add(values[i]);
        adapter = new SettingsAdapter(Setting.this, R.layout.activity_list, labelList, valuesList);
        listView.setAdapter(adapter);
        // Replace the default values with the saved preferences where they are valid
        if (source.equals(sourceOptions[0]) || source.equals(sourceOptions[1])
                || source.equals(sourceOptions[2])) {
            // Removing and then adding at the same index replaces the entry in place and keeps the
            // other rows where they are. For example, a saved "cobalt-60" equals sourceOptions[2],
            // so row 0 changes from "Iridium-192" to "cobalt-60". A saved "Cobalt-60" would match
            // nothing, and row 0 would stay "Iridium-192".
            valuesList.remove(0);
            valuesList.add(0, source);
            adapter.notifyDataSetChanged();
        }
        // Row 1 accepts only the two units in thicknessUnits.
        if (thicknessUnit.equals(thicknessUnits[0]) || thicknessUnit.equals(thicknessUnits[1])) {
            valuesList.remove(1);
            valuesList.add(1, thicknessUnit);
            adapter.notifyDataSetChanged();
        }
        // Row 2 accepts any of the three units in distanceUnits.
        if (distanceUnit.equals(distanceUnits[0]) || distanceUnit.equals(distanceUnits[1])
                || distanceUnit.equals(distanceUnits[2])) {
            valuesList.remove(2);
            valuesList.add(2, distanceUnit);
            adapter.notifyDataSetChanged();
        }
        // Row 3 accepts any of the four entries in materialOptions.
        if (material.equals(materialOptions[0]) || material.equals(materialOptions[1])
                || material.equals(materialOptions[2]) || material.equals(materialOptions[3])) {
            valuesList.remove(3);
            valuesList.add(3, material);
            adapter.notifyDataSetChanged();
        }
        // Weld reinforcement has no list of options, so any non-empty saved text replaces the
        // default at row 4 without any check of its form.
        if (!weldReinforcement.equals("")) {
            valuesList.remove(4);
            valuesList.add(4, weldReinforcement);
            adapter.notifyDataSetChanged();
        }
        // The click listener receives valuesList after the saved values have been applied.
        listView.setOnItemClickListener(new SettingItemClickListener(this, valuesList));
        // Item selection is handled apart from clicks, by a listener that receives only this
        // activity.
        listView.setOnItemSelectedListener(new SettingItemSelectedListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow, enabled in onCreate, goes through onBackPressed, so it also triggers the
        // ad request.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
