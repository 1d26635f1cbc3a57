/*
 * The constructor keeps nothing of the Setting it is given, and every callback is empty, so
 * attaching this listener changes no state.
 */
package ixnora.devraj.gammaraycalc;

import android.view.View;
import android.widget.AdapterView;

/**
 * The Setting list reacts to clicks only; a selection does nothing.
 */
public class SettingItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public SettingItemSelectedListener(Setting setting) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
