/*
 * Opens a dialog for the clicked settings row and saves the chosen value. Rows 0 to 3 show a pick
 * list from the Setting's option arrays. Row 4 shows an input card whose button saves. Either path
 * ends in store, which writes to that row's preferences and updates the shown list.
 */
package ixnora.devraj.gammaraycalc;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.InputCardBinding;

import java.util.ArrayList;

/**
 * A row click picks that row's value: rows 0 to 3 from their option list, row 4 (weld
 * reinforcement) as free input. The value is stored in the row's own preferences file and key and
 * shown in the list at once.
 */
public class SettingItemClickListener implements AdapterView.OnItemClickListener {
    Setting setting;
    ArrayList<String> valuesList;
    /**
     * The keys line up by position with the preference files in store and with the rows of the
     * list, so rows must be numbered 0 to 4.
     */
    String[] keys = {"source", "spth", "spds", "spmt", "we"};

    public SettingItemClickListener(Setting setting, ArrayList<String> valuesList) {
        this.setting = setting;
        this.valuesList = valuesList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The row's label becomes the dialog title, so labels must be indexed like the rows.
        AlertDialog.Builder builder = new AlertDialog.Builder(setting).setTitle(setting.labels[position]);
        if (position == 4) {
            final InputCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(setting), R.layout.weild_reinf_dialog, null, false);
            // The input is filled with the current row 4 value, so saving unchanged writes back
            // the same text.
            binding.edtWeild.setText(valuesList.get(4));
            final AlertDialog dialog = builder.setView(binding.getRoot()).show();
            // The dialog is dismissed only from this button, after its value has been stored.
            binding.button.setOnClickListener(v -> {
                store(4, binding.edtWeild.getText().toString());
                dialog.dismiss();
            });
            return;
        }
        // Rows 0 to 3 take their choices from these arrays, in that order, and the tapped item's
        // text is saved as it appears.
        final String[][] options = {setting.sourceOptions, setting.thicknessUnits, setting.distanceUnits, setting.materialOptions};
        builder.setItems(options[position], (dialog, which) -> store(position, options[position][which])).show();
    }

    /**
     * Writes the value to the row's own file under its key, then puts it in the shown list. The
     * change appears only if valuesList is the same list the adapter draws from.
     */
    void store(int position, String value) {
        SharedPreferences[] prefs = {setting.sourcePrefs, setting.thicknessPrefs, setting.distancePrefs,
                setting.materialPrefs, setting.weldPrefs};
        // The editor is kept in Setting's shared editor field, which is overwritten on every
        // store.
        setting.editor = prefs[position].edit();
        setting.editor.putString(keys[position], value);
        // apply queues the write to disk and returns without waiting.
        setting.editor.apply();
        valuesList.set(position, value);
        setting.adapter.notifyDataSetChanged();
    }
}
