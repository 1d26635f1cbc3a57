/*
 * Drives the calculator screens reached from HomeActivity's cards. Each test builds a fresh home
 * screen and clicks a card, checks the intent it starts and builds the target activity from that
 * intent. It then fills fields and clicks buttons, reading results from the screen's binding, from
 * toasts and from the log. The pipe pages' bundled HTML assets are also opened and read directly.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import app.binding.GeoMatricBinding;
import app.binding.CalcFormBinding;
import app.binding.ContactBinding;
import app.binding.ContactBindingV26;
import com.codesgood.views.JustifiedTextView;
import com.ixnora.devraj.gammaraycalc.DataBinderMapperImpl;
import ixnora.devraj.gammaraycalc.R;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorPagesTest {
    private HomeActivity home;

    @Before public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees the intent
     * of its own click; the same intent is handed to the built activity so any extras the card set
     * reach it.
     */
    private <T extends Activity> T open(View card, Class<T> screen) {
        card.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Results and toasts are posted rather than shown at once, so the main looper is idled after
     * each press before anything is read.
     */
    private static void click(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test public void distanceShowsItsResultAndAsksForAnInterstitial() {
        DistanceActivity a = open(home.binding.distanceCard, DistanceActivity.class);
        CalcFormBinding b = (CalcFormBinding) a.binding;
        assertEquals("Distance", a.getTitle().toString());
        b.dis1Input.setText("10");
        b.dis2Input.setText("2");
        b.dis3Input.setText("5");
        // With 10, 2 and 5 the screen reports 2.83 feet, rounded to two decimals.
        click(b.button);
        assertEquals("The Distance is :- 2.83 Feet", b.resultView.getText().toString());
        assertEquals(View.VISIBLE, b.resultView.getVisibility());
        // TaskDispatcher kind 0: no ad held (the stand-in serves none), so it logs and asks for a new one
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(l -> l.msg.equals("The interstitial ad wasn't ready yet.")));
        // A lone dot is not a number, so the same button now shows the invalid-input toast.
        b.dis2Input.setText(".");
        click(b.button);
        assertEquals("Please Enter valid input", ShadowToast.getTextOfLatestToast());
    }

    @Test public void geometricUnsharpnessComputesOnlyFromThreeValidInputs() {
        GeoMatricActivity a = open(home.binding.geoMatricCard, GeoMatricActivity.class);
        GeoMatricBinding b = (GeoMatricBinding) a.binding;
        assertEquals("Geometric Unsharpness", a.getTitle().toString());
        b.focalInput.setText("100");
        b.filmInput.setText("2");
        // Only the focal and film values are set, so the click does nothing at all: no result and
        // no toast.
        click(b.calcButton);
        assertEquals(View.GONE, b.resultText.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        // "5.0." has two dots and fails to parse, which is the only input here that toasts.
        b.sbjtInput.setText("5.0.");
        click(b.calcButton);
        assertEquals("Please Enter valid input", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.resultText.getVisibility());
        b.sbjtInput.setText("50");
        click(b.calcButton);
        // Focal 100, film 2 and subject 50 give 4.0.
        assertEquals("4.0", b.resultText.getText().toString());
        assertEquals(View.VISIBLE, b.resultText.getVisibility());
    }

    @Test public void eachPipeCardLoadsItsTablePageWithZoomAndWideViewport() throws Exception {
        // Both cards open PipeScheduleActivity and differ only in asset page, title and heading
        // text, paired with them by index in pages.
        View[] cards = {home.binding.pipeScheduleCard, home.binding.pipeSchedulePageOneCard};
        String[][] pages = {{"pipelist.html", "Pipe Schedule", "Pipe schedule"}, {"Rfactor.html", "R-Factor", "R-factor"}};
        for (int i = 0; i < 2; i++) {
            PipeScheduleActivity a = open(cards[i], PipeScheduleActivity.class);
            WebView web = a.binding.webView;
            assertEquals("file:///android_asset/" + pages[i][0], shadowOf(web).getLastLoadedUrl());
            assertEquals(pages[i][1], a.getTitle().toString());
            assertTrue(web.getSettings().getBuiltInZoomControls());
            assertTrue(web.getSettings().getUseWideViewPort());
            assertTrue(web.getSettings().getLoadWithOverviewMode());
            try (InputStream in = a.getAssets().open(pages[i][0])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Each page must hold its own heading text and at least one table cell.
                assertTrue(html.contains(pages[i][2]) && html.contains("<table>") && html.contains("<td>"));
            }
        }
    }

    @Test public void aboutDisclaimerAndShareShowTheirTexts() {
        InfoActivity info = open(home.binding.infoCard, InfoActivity.class);
        assertEquals("About", info.getTitle().toString());
        // The content view is the first child of InfoActivity's frame layout, and its dataBinding
        // tag shows which binding class was made for it.
        View root = info.getFrameLayout().getChildAt(0);
        assertTrue(root.getTag(R.id.dataBinding) instanceof ContactBindingV26);
        assertEquals(info.getString(R.string.about_text), ((TextView) root.findViewById(R.id.textView)).getText().toString());
        // the plain layout/activity_info (below API 26) is bound by ContactBinding through its tag
        View plain = info.getLayoutInflater().inflate(R.layout.activity_info, null);
        // The tag decides which binding the mapper makes; "layout/activity_info_0" is the tag of
        // the plain variant.
        plain.setTag("layout/activity_info_0");
        assertTrue(new DataBinderMapperImpl().getDataBinder(null, plain, R.layout.activity_info) instanceof ContactBinding);

        DisclaimerActvity disclaimer = open(home.binding.disclaimerCard, DisclaimerActvity.class);
        assertEquals("Disclaimer", disclaimer.getTitle().toString());
        JustifiedTextView text = disclaimer.findViewById(R.id.textView);
        assertEquals(disclaimer.getString(R.string.disclaimer_text), text.getText().toString());

        // The share card starts a send intent rather than a screen, so only its text extra is
        // checked.
        home.binding.shareCard.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("This app is to use in Industrial Radiography"));
    }
}
