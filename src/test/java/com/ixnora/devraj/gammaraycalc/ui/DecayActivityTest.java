/*
 * Checks DecayActivity's decay table. Helpers set a date through the picker dialog a field opens,
 * pick a dropdown entry, and read every row of the RecyclerView into one string. The test fills
 * isotope, curie and start date and sees an empty table until the end date is set. It then changes
 * curie and isotope and checks that each change recomputes the rows.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.DecayAdapter;
import app.binding.DecayBinding;
import app.binding.DecayRowListBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DecayActivityTest {
    /** Clicks a date field and sets the date in the picker it opens. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // The click opens a DatePickerDialog, taken here to be the most recent dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void choose(android.widget.AutoCompleteTextView dropdown, int position) {
        // The list must be showing before setListSelection has an item to select;
        // performCompletion then writes that entry into the field as a user pick would.
        dropdown.showDropDown();
        ShadowLooper.idleMainLooper();
        dropdown.setListSelection(position);
        dropdown.performCompletion();
        ShadowLooper.idleMainLooper();
    }

    /** The rows as the table shows them: "days|date|curie|headers shown". */
    static String rows(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
            // works only while every row fits on screen, as the three-row tables here do.
            DecayRowListBinding row = ((DecayAdapter.DecayViewHolder) rv.findViewHolderForAdapterPosition(i)).binding;
            s.append(row.snoText.getText()).append('|').append(row.dateText.getText()).append('|')
                .append(row.curieText.getText()).append('|')
                .append(row.headerText.getVisibility() == View.VISIBLE).append(' ');
        }
        // trim drops the space after the last row; an empty adapter gives "".
        return s.toString().trim();
    }

    @Test public void tableRecomputesOnEachChangeOnceAllInputsAreSet() {
        DecayActivity activity = Robolectric.buildActivity(DecayActivity.class).setup().get();
        DecayBinding b = activity.binding;
        choose(b.filledExposedDropdown, 0);
        b.inputField.setText("100");
        pickDate(b.tEdtFilledDate, 2024, 0, 1);
        // No end date yet: nothing is listed.
        assertEquals("", rows(b.recyclerView));
        pickDate(b.tEdtEndDate, 2024, 0, 3);
        // The fields show MM/dd/yy while the rows show dd-MMM-yy.
        assertEquals("01/01/24", b.tEdtFilledDate.getText().toString());
        assertEquals("01/03/24", b.tEdtEndDate.getText().toString());
        // January 1 to January 3 gives three rows, days 0 to 2, with headers only on the first.
        assertEquals("0|01-Jan-24|100|true 1|02-Jan-24|99.07|false 2|03-Jan-24|98.14|false", rows(b.recyclerView));
        // Another curie recomputes.
        b.inputField.setText("50");
        ShadowLooper.idleMainLooper();
        // Each value is half of the 100-curie row, up to rounding: 99.07 / 2 = 49.535 shows as
        // 49.53.
        assertEquals("0|01-Jan-24|50|true 1|02-Jan-24|49.53|false 2|03-Jan-24|49.07|false", rows(b.recyclerView));
        // Another isotope (Cobalt-60, 1924.55 days) recomputes.
        choose(b.filledExposedDropdown, 2);
        assertEquals("Cobalt-60", b.filledExposedDropdown.getText().toString());
        assertEquals("0|01-Jan-24|50|true 1|02-Jan-24|49.98|false 2|03-Jan-24|49.96|false", rows(b.recyclerView));
        // A row rebound in its own holder keeps the headers on the first row alone.
        b.recyclerView.getAdapter().notifyItemChanged(0, "rebind");
        ShadowLooper.idleMainLooper();
        assertEquals("0|01-Jan-24|50|true 1|02-Jan-24|49.98|false 2|03-Jan-24|49.96|false", rows(b.recyclerView));
    }
}
