/*
 * Drives the app's MainActivity and Setting activity under Robolectric. It checks that every
 * drawer item swaps the page in R.id.container and closes the drawer, and that single pages answer
 * input: the distance result, the exposure countdown with its service intents, the PDF page's
 * camera lists and loader dialog, the share, store and settings intents, back handling, and
 * Setting's stored values. JUnit builds a new instance for each test method, so the field
 * initialisers give every test a freshly set-up MainActivity. The pick helper opens the drawer,
 * selects an item and then calls settleDrawer, so a test reads the container only after the drawer
 * has finished sliding.
 */
package ixnora.devraj.gammaraycalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.common.LoaderDialog;
import app.prefs.Prefs;
import app.ui.ReportViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so views and the first
     * page exist before any test body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    /**
     * This refers to the first activity instance only; after controller.recreate() it no longer
     * points at the shown drawer, which is why the recreate test reads controller.get() instead.
     */
    private final DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

    /** Picks a drawer item with the drawer open, lets the drawer settle and returns the container's page. */
    private Fragment pick(int itemId) {
        // The drawer opens without animation so it is open at once; the checks after a pick then
        // prove that the selection itself closed it.
        drawer.openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // A true return means MainActivity handled the item; an unknown id would fail here before
        // the container is read.
        assertTrue(main.onNavigationItemSelected(menu.findItem(itemId)));
        settleDrawer();
        // This is read only after settleDrawer has idled the looper, so a fragment transaction
        // committed asynchronously has already been applied.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames, so computeScroll is called here). */
    private void settleDrawer() {
        // Moves the paused main looper's clock forward a second and runs the tasks that are due,
        // so the close slide's time has passed before computeScroll asks the drawer to advance it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first view in tree order whose text contains the given text, ignoring case, or
     * null when none does. For example, "Calculate" would also match a longer label that contains
     * it, and calling performClick on a miss throws a NullPointerException.
     */
    private static View withText(Fragment page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Throws ClassCastException if layoutId is not a TextInputLayout. The text goes into the
     * layout's inner EditText.
     */
    private static void type(Fragment page, int layoutId, String text) {
        ((TextInputLayout) page.requireView().findViewById(layoutId)).getEditText().setText(text);
    }

    /**
     * The page shown right after setup must be HomeFragment, before any drawer item has been
     * picked.
     */
    @Test public void eachDrawerItemPutsItsPageInTheContainerAndClosesTheDrawer() {
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // items and pages are parallel arrays: the page at index i is the one expected for the
        // item at index i.
        int[] items = {R.id.expos, R.id.decay, R.id.rfact, R.id.geometri, R.id.pipe, R.id.pdfget, R.id.about, R.id.distance};
        Class<?>[] pages = {ExposureFragment.class, DecayFragment.class, RadioFactorFragment.class, GeometryFragment.class,
            PipeFragment.class, PdfFragment.class, AboutFragment.class, DistanceFragment.class};
        // The variable is kept outside the loop so the page from the last pick, DistanceFragment,
        // is the one used afterwards; distance must stay last in both arrays.
        Fragment page = null;
        // The drawer is reopened on every pick, so the closed-drawer check holds for each item
        // separately.
        for (int i = 0; i < items.length; i++) {
            page = pick(items[i]);
            assertEquals(pages[i], page.getClass());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The inputs 10, 2 and 5 must produce exactly the expected text below; withText matches on
        // contained text, so the unit word and the two decimals must both appear.
        type(page, R.id.edtDis1, "10");
        type(page, R.id.edtDis2, "2");
        type(page, R.id.edtDis3, "5");
        withText(page, "Calculate").performClick();
        // Runs any work the click posted before the result view is looked up.
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(page, "The Distance is :- 2.83 Feet"));
    }

    /**
     * After recreate the fragment manager restores the DecayFragment from saved state. A count of
     * one shows that onCreate did not add its starting page again on top of the restored one.
     */
    @Test public void aRecreatedMainActivityKeepsItsPageAlone() {
        pick(R.id.decay);
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof DecayFragment);
    }

    @Test public void exposurePageShowsLabelsAndFieldErrorsAndItsCountdownRunsToItsEndAndStopsTheService() {
        // Prefs.putInt takes the value first and the key second. The counter is set to 5 so the
        // check below shows that opening the exposure page resets it to 0.
        Prefs.putInt(5, "calculate_count");
        Fragment page = pick(R.id.expos);
        assertEquals(0, Prefs.getInt("calculate_count"));
        assertNotNull(withText(page, "Source (Iridium-192)"));
        // distance 1 inch (default unit), activity 1, film factor 1, no thickness: 4 seconds
        type(page, R.id.edtThickness, "0");
        type(page, R.id.edtDistance, "1");
        type(page, R.id.edtFilmFactor, "1");
        // The activity field is still empty, so this click must put the R.string.actvity_cant
        // error on that field instead of computing a time.
        withText(page, "Calculate").performClick();
        TextInputLayout activityField = page.requireView().findViewById(R.id.edtActivity);
        assertEquals(page.getString(R.string.actvity_cant), activityField.getError().toString());
        type(page, R.id.edtActivity, "1");
        withText(page, "Calculate").performClick();
        ShadowLooper.idleMainLooper();
        // A valid calculate clears the earlier error from the activity field.
        assertNull(activityField.getError());
        assertNotNull(withText(page, "0hour 0 min 4 sec"));
        TextView start = (TextView) withText(page, "Start");
        // Start turns into Stop and starts a foreground service; getNextStartedService pops
        // started services in order, so the start intent comes out first.
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Stop", start.getText().toString());
        assertEquals("ACTION_START_FOREGROUND_SERVICE", shadowOf(main).getNextStartedService().getAction());
        // Six seconds is longer than the 4-second countdown, leaving two seconds of slack for the
        // ticks to reach the end and send the stop.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The stop is also sent through startService, carrying a "title" extra; after that the
        // button reads Start again.
        Intent stop = shadowOf(main).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        assertEquals("Exposure Time completed", stop.getStringExtra("title"));
        assertEquals("Start", start.getText().toString());
    }

    @Test public void pdfPageCameraAndSourcePicksToastAndLoader() throws InterruptedException {
        Fragment page = pick(R.id.pdfget);
        AutoCompleteTextView cameras = page.requireView().findViewById(R.id.spnCamera);
        AutoCompleteTextView sources = page.requireView().findViewById(R.id.spnSource);
        // The listeners are called directly with a null parent and a null view, so the page's
        // handlers must rely only on the position argument.
        cameras.getOnItemClickListener().onItemClick(null, null, 2, 2);
        // ViewModelProvider(page) returns the same ReportViewModel the page uses only if the page
        // scopes it to itself; the checks on model and cameraType rely on that.
        ReportViewModel viewModel = new ViewModelProvider(page).get(ReportViewModel.class);
        assertEquals(page.getResources().getStringArray(R.array.img_exp)[2], viewModel.model);
        assertEquals(R.drawable.roli_2, (int) viewModel.cameraType.get());
        // Picking source 2 swaps the camera list for a two-entry one and selects "Sentry 110".
        // Picking source 0 later brings back seven entries with delta_180 as the selection, so
        // each source pick resets the camera.
        sources.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(2, cameras.getAdapter().getCount());
        assertEquals("Sentry 110", cameras.getText().toString());
        assertEquals(R.drawable.sentry_110, (int) viewModel.cameraType.get());
        cameras.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals(R.drawable.sentry_330, (int) viewModel.cameraType.get());
        sources.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(7, cameras.getAdapter().getCount());
        assertEquals(R.drawable.delta_180, (int) viewModel.cameraType.get());

        // Generate with no curie: the task's thread ends on the validation toast.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        withText(page, "Generate PDF").performClick();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t)) t.join(10_000);
        }
        // The toast is shown from work posted to the main looper, so it appears only after this
        // idle.
        ShadowLooper.idleMainLooper();
        assertEquals("Enter Original curie", ShadowToast.getTextOfLatestToast());
        // Toggling generating drives the static LoaderDialog.instance. Each idle lets the LiveData
        // observer and the dialog's fragment transaction run before isAdded is checked.
        viewModel.generating.setValue(true);
        ShadowLooper.idleMainLooper();
        assertTrue(LoaderDialog.instance.isAdded());
        viewModel.generating.setValue(false);
        ShadowLooper.idleMainLooper();
        assertFalse(LoaderDialog.instance.isAdded());
    }

    @Test public void shareStoreLinksSettingsAndBack() {
        pick(R.id.share);
        // The intent comes out as ACTION_SEND itself, not ACTION_CHOOSER, so the share is started
        // without a chooser wrapper.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Industrial Radiography"));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Menu options = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // links and ids are parallel: action_remove must open the first store listing and
        // action_rate the second.
        String[] links = {"https://play.google.com/store/apps/details?id=com.example.radiographycalc.pro",
            "https://play.google.com/store/apps/details?id=com.example.radiographycalc"};
        int[] ids = {R.id.action_remove, R.id.action_rate};
        for (int i = 0; i < 2; i++) {
            // performIdentifierAction routes the toolbar item through the activity's options-item
            // handling and returns true when it was handled.
            assertTrue(options.performIdentifierAction(ids[i], 0));
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
        assertTrue(options.performIdentifierAction(R.id.action_settings, 0));
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the drawer open, the first back press only closes the drawer and the activity
        // stays. The second press, with the drawer shut, finishes the activity.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Builds a fresh row with no convertView and reads its tvValue. Position 0 holds the source
     * and position 4 the weld reinforcement.
     */
    private static String row(Setting setting, int position) {
        View row = setting.adapter.getView(position, null, setting.listView);
        return ((TextView) row.findViewById(R.id.tvValue)).getText().toString();
    }

    @Test public void settingStoresSourceAndWeldReinforcementAndShowsThemAfterARestart() {
        // This local controller hides the field of the same name, so recreate below acts on the
        // Setting activity, not MainActivity.
        ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class).setup();
        Setting setting = controller.get();
        assertEquals("Iridium-192", row(setting, 0));
        assertEquals("0.125", row(setting, 4));
        // Tapping row 0 opens a list dialog, and choosing entry 2 must store "cobalt-60". Tapping
        // row 4 opens a dialog whose edtWeild text is saved when its button is clicked.
        setting.listView.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("cobalt-60", row(setting, 0));
        setting.listView.performItemClick(null, 4, 4);
        AlertDialog weld = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) weld.findViewById(R.id.edtWeild)).setText("0.25");
        weld.findViewById(R.id.button).performClick();
        assertEquals("0.25", row(setting, 4));

        // The values are read back after recreate, and then straight from the "mypref" file under
        // key "source" and the "pref3" file under key "we". So they live in shared preferences,
        // not only in the activity's memory.
        setting = controller.recreate().get();
        assertEquals("cobalt-60", row(setting, 0));
        assertEquals("0.25", row(setting, 4));
        assertEquals("cobalt-60", setting.getSharedPreferences("mypref", 0).getString("source", ""));
        assertEquals("0.25", setting.getSharedPreferences("pref3", 0).getString("we", ""));
        // The home (up) item finishes Setting rather than starting another activity.
        assertTrue(shadowOf(setting).clickMenuItem(android.R.id.home));
        assertTrue(setting.isFinishing());
    }

    @Test public void newMainActivityShowsActivityMain() {
        // The fully qualified name is needed because this package has its own MainActivity; both
        // inflate a layout with drawer_layout and container ids from this package's R.
        com.ixnora.devraj.gammaraycalc.MainActivity newMain =
            Robolectric.buildActivity(com.ixnora.devraj.gammaraycalc.MainActivity.class).setup().get();
        assertNotNull(newMain.findViewById(R.id.drawer_layout));
        assertNotNull(newMain.findViewById(R.id.container));
    }
}
