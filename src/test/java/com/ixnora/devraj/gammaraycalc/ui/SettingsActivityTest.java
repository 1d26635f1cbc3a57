/*
 * Walks from HomeActivity's settings icon into SettingsActivity and checks the four stored
 * settings with their default texts. It changes three of them through the option dialogs and
 * checks that the stored ints and shown texts follow. It then opens the exposure screen to see
 * that it reads them, and finally reaches settings from that screen's menu and leaves through the
 * home button. Rows are read through the data binding stored in each item view's tag, and next
 * builds whichever screen the last click started.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.SettingListBinding;
import app.util.AppInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static SettingListBinding row(RecyclerView list, int position) {
        // The row must be laid out, or findViewHolderForAdapterPosition gives null and this
        // throws.
        return (SettingListBinding) list.findViewHolderForAdapterPosition(position).itemView
                .getTag(ixnora.devraj.gammaraycalc.R.id.dataBinding);
    }

    private static void choose(RecyclerView list, int position, String option) {
        ((View) row(list, position).keyText.getParent()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        android.widget.ListView items = dialog.getListView();
        int which = 0;
        while (!option.equals(items.getAdapter().getItem(which))) which++;
        // getChildAt needs the option to be laid out in the list; the click stores the choice and
        // the idle lets the row show it.
        items.performItemClick(items.getChildAt(which), which, which);
        ShadowLooper.idleMainLooper();
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test public void choicesFromHomeAreStoredShownAndReachTheExposureScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(home.binding.getRoot(), home.frameLayout.getChildAt(0));
        ((BaseActivity) home).binding.imgSetting.performClick();
        RecyclerView list = next(home, SettingsActivity.class).binding.recyclerView;
        String[] keys = {"Source", "Select Unit For Thickness", "Select Unit For Distance", "Material"};
        // The texts each row shows before any choice is made.
        String[] shown = {"Iridium-192", "mm", "inch", "Steel"};
        assertEquals(4, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(keys[i], row(list, i).keyText.getText().toString());
            assertEquals(shown[i], row(list, i).valueText.getText().toString());
        }
        choose(list, 0, "Cobalt-60");
        choose(list, 1, "inch");
        // The choices are stored as ints: Cobalt-60 as 2 and inch as 1.
        assertEquals(2, AppInitializer.preferences.getInt("Source", -1));
        assertEquals(1, AppInitializer.preferences.getInt("Select Unit For Thickness", -1));
        assertEquals("Cobalt-60", row(list, 0).valueText.getText().toString());
        assertEquals("inch", row(list, 1).valueText.getText().toString());
        // A row rebound in its own holder leaves the other rows' keys and options as they were.
        list.getAdapter().notifyItemChanged(0, "rebind");
        ShadowLooper.idleMainLooper();
        // After the rebind, the Material row still opens its own dialog and stores Lead as 3.
        choose(list, 3, "Lead");
        assertEquals(3, AppInitializer.preferences.getInt("Material", -1));

        home.binding.exposureTimeCard.performClick();
        ExposureTimeActivity exposure = next(home, ExposureTimeActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("Source (Cobalt-60)", exposure.getBinding().tvSource.getText().toString());
        // titleView shows the thickness unit chosen above.
        assertEquals("inch", exposure.getBinding().titleView.getText().toString());

        shadowOf(exposure).clickMenuItem(ixnora.devraj.gammaraycalc.R.id.setting);
        next(exposure, SettingsActivity.class);
        // The home button finishes the exposure screen.
        exposure.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(exposure.isFinishing());
    }
}
