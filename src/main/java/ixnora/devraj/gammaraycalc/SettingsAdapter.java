/*
 * Draws each row of the settings list, with its label taken from the adapter's own items and its
 * value from a second list at the same position. The row count comes from the labels, so the
 * values list must be at least that long.
 */
package ixnora.devraj.gammaraycalc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per setting: the label and the value at the same position. The value list is kept by
 * reference, so changes to it show after notifyDataSetChanged.
 */
public class SettingsAdapter extends ArrayAdapter<String> {
    int layout;
    ArrayList<String> values;

    public SettingsAdapter(Context context, int layout, ArrayList<String> labels, ArrayList<String> values) {
        // The labels become the adapter's items, so getCount and getItem both refer to them.
        super(context, layout, labels);
        this.layout = layout;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and both of its texts are overwritten below.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) convertView.findViewById(R.id.tvLabel)).setText(getItem(position));
        ((TextView) convertView.findViewById(R.id.tvValue)).setText(values.get(position));
        // The row layout must contain tvLabel and tvValue TextViews, or the casts above get null.
        return convertView;
    }
}
