/*
 * Tests OneYearDecayActivity, which lists a year of decay rows for a source, writes them into a
 * PDF in the cache dir and offers that file through a share chooser. generate fills the form,
 * clicks generate and waits for the background work by joining every thread that appeared after
 * the click. It then idles the main looper for what those threads posted. The PDF's text is read
 * back with PdfReader and compared with the listed rows, and chooser finds the share intent among
 * the activity's started intents. Further tests cover an empty curie, an unparseable start date
 * and the source-to-camera lists.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static com.ixnora.devraj.gammaraycalc.ui.DecayActivityTest.choose;
import static com.ixnora.devraj.gammaraycalc.ui.DecayActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import app.binding.ActivityOneYearDecayBinding;
import app.common.LoaderDialog;
import app.model.ChartRow;
import app.ui.DispatchTask;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import ixnora.devraj.gammaraycalc.R;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneYearDecayActivityTest {
    /** Fills the form, clicks generate and lets the background thread it starts run to its end. */
    static OneYearDecayActivity generate(String curie) throws InterruptedException {
        SimpleDateFormat mmddyy = new SimpleDateFormat("MM/dd/yy", Locale.US);
        String dayBefore = mmddyy.format(new Date());
        OneYearDecayActivity activity = Robolectric.buildActivity(OneYearDecayActivity.class).setup().get();
        ActivityOneYearDecayBinding b = (ActivityOneYearDecayBinding) activity.binding;
        // Today by the wall clock, read on both sides of onCreate so that a midnight in between cannot fail it.
        String today = b.startDateInput.getText().toString();
        assertTrue(today, today.equals(dayBefore) || today.equals(mmddyy.format(new Date())));
        // Zero-based month, so this is January 1, 2025.
        pickDate(b.startDateInput, 2025, 0, 1);
        b.serialInput.setText("S1");
        b.pencilInput.setText("P1");
        b.inputField.setText(curie);
        // A snapshot of the live threads, so that only threads started by the click are waited
        // for.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        b.primaryButton.performClick();
        // Each new thread is joined for at most 60 seconds; one still alive after that is left
        // running and the code carries on.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The task runs to its end before the main looper takes what it posted.
            if (!before.contains(t)) t.join(60_000);
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The share chooser among the started activities (onCreate also asks for the storage permission). */
    static Intent chooser(OneYearDecayActivity activity) {
        // Started intents are drained in order, so the other intents, such as the permission
        // request, are consumed and skipped; null when no chooser was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(i.getAction())) return i;
        }
        return null;
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void generateListsTheYearWritesThePdfAndSharesIt() throws Exception {
        OneYearDecayActivity activity = generate("100");
        // The 73 rows run from day 0 to day 360, and 27-Dec-25 is 360 days after 01-Jan-25.
        assertEquals(73, activity.items.size());
        assertEquals(73, activity.binding.recyclerView.getAdapter().getItemCount());
        // The file name carries the camera serial typed into the form.
        File pdf = new File(activity.getCacheDir(), "GammaCalculator/DECAY CHART S1.pdf");
        assertTrue(pdf.exists());
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        // Collapsing whitespace makes the PDF's cell spacing and line breaks compare as single
        // spaces.
        String all = text.toString().replaceAll("\\s+", " ");
        ChartRow first = activity.items.get(0);
        ChartRow last = activity.items.get(72);
        assertEquals("01-Jan-25 1 100 0 100", first.date + " " + first.chart + " " + first.initialCi + " " + first.days + " " + first.currentCi);
        // The chart value 0.03 is 3.43 / 100 rounded, the current curie as a fraction of the
        // initial.
        assertEquals("27-Dec-25 0.03 100 360 3.43", last.date + " " + last.chart + " " + last.initialCi + " " + last.days + " " + last.currentCi);
        for (String s : new String[] {"Decay Chart", "MODEL", "CAMERA SR.NO", "PENCIL NO.", "Delta 180", "S1", "P1",
                "Date Chart CI Days CI", "01-Jan-25 1 100 0 100", "27-Dec-25 0.03 100 360 3.43"}) {
            assertTrue(s + " in " + all, all.contains(s));
        }
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is shared as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals("ixnora.devraj.gammaraycalc.provider", uri.getAuthority());
        // Once the work ends, the generating flag is false and the loader dialog is no longer
        // added.
        assertFalse(activity.viewModel.generating.getValue());
        assertFalse(LoaderDialog.instance.isAdded());
    }

    @Test public void emptyCurieIsRefusedAndNoFileIsMade() throws InterruptedException {
        // The click and the wait still happen; the refusal must come before any row or file is
        // made.
        OneYearDecayActivity activity = generate("");
        assertEquals("Enter Original curie", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getCacheDir(), "GammaCalculator/DECAY CHART S1.pdf").exists());
        assertNull(chooser(activity));
        assertEquals(0, activity.items.size());
    }

    @Test public void aStartDateThatFailsToParseToastsAndClearsTheLoader() {
        OneYearDecayActivity activity = Robolectric.buildActivity(OneYearDecayActivity.class).setup().get();
        activity.binding.inputField.setText("100");
        // The date is given as yyyy-MM-dd, unlike the MM/dd/yy that the date field writes, so
        // parsing it fails.
        activity.viewModel.startDate.set("2025-01-01");
        // DispatchTask runs directly on the test thread with no background thread to join; the
        // idle then delivers what it posted.
        new DispatchTask(activity.viewModel, activity.binding.primaryButton).run();
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.viewModel.generating.getValue());
    }

    @Test public void sourceAndCameraChoicesSetTheCameraListAndPicture() {
        OneYearDecayActivity activity = Robolectric.buildActivity(OneYearDecayActivity.class).setup().get();
        ImageView picture = activity.binding.imgCamera;
        assertEquals("Iridium-192", activity.binding.spnSource.getText().toString());
        assertEquals("Delta 180", activity.getCameraSpinner().getText().toString());
        assertEquals(R.drawable.delta_180, (int) activity.viewModel.cameraType.get());
        choose(activity.binding.spnSource, 2);
        // Picking the same source a second time must not add its cameras again, as the count of 2
        // shows.
        choose(activity.binding.spnSource, 2);
        assertEquals("[Sentry 110, Sentry 330]", activity.cameraTypes.toString());
        assertEquals(2, activity.getCameraTypeAdapter().getCount());
        assertEquals("Sentry 110", activity.getCameraSpinner().getText().toString());
        assertEquals(R.drawable.sentry_110, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sentry_110, (int) activity.viewModel.cameraType.get());
        // Back on the first source, the camera list grows to seven entries and the selection and
        // picture return to Delta 180.
        choose(activity.binding.spnSource, 0);
        assertEquals(7, activity.getCameraTypeAdapter().getCount());
        assertEquals("Delta 180", activity.getCameraSpinner().getText().toString());
        assertEquals(R.drawable.delta_180, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Picking a camera sets both the model name and the picture.
        choose(activity.getCameraSpinner(), 1);
        assertEquals("Oserix Dual 120", activity.viewModel.model);
        assertEquals(R.drawable.oserix_dual_120, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
