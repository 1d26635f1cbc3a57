/*
 * Exercises ExposureTimeActivity as opened from HomeActivity, with settings stored in Prefs
 * beforehand. It checks the computed exposure time for several units and inputs, field errors for
 * empty or bad input, the countdown, and the start and stop intents sent to MyService. MyService
 * is built by hand from each intent the screen sent, after the running-services list is set up.
 * Its notification 1 is then read back from the notification manager. Time is advanced with
 * idleMainLooper, so the countdown ticks without real waiting.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.binding.CalcBinding;
import app.prefs.Prefs;
import com.ixnora.devraj.gammaraycalc.noications.MyService;
import ixnora.devraj.gammaraycalc.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExposureTimeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen from HomeActivity's exposure card (Iridium-192, Steel, mm, the given distance unit). */
    private CalcBinding open(int distanceUnit) {
        // Stored before HomeActivity is built, so the exposure screen finds it when it is created.
        Prefs.putInt(distanceUnit, "Select Unit For Distance");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.exposureTimeCard.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ExposureTimeActivity a = Robolectric.buildActivity(ExposureTimeActivity.class, next).setup().get();
        // Lets the work the screen posted during creation run before its labels are read.
        ShadowLooper.idleMainLooper();
        return (CalcBinding) a.binding;
    }

    private static void calculate(CalcBinding b, String thickness, String activity, String distance, String film) {
        b.thicknessInput.setText(thickness);
        b.activityInput.setText(activity);
        b.distanceInput.setText(distance);
        b.filmFactorInput.setText(film);
        // secondaryButton is the calculate button; its result and countdown text are posted, hence
        // the idle.
        b.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Set by notification1, so tests can ask whether the last service built there stopped itself.
     */
    private MyService service;

    private Notification notification1(Intent serviceIntent) {
        // The system lists the service as running while it handles a start command.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyService.class);
        // setServices fills the list the shadowed ActivityManager reports as running, here
        // MyService alone.
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(List.of(running));
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand after create; each
        // call builds a new service instance.
        service = Robolectric.buildService(MyService.class, serviceIntent).create().startCommand(0, 1).get();
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test public void cobaltThroughLeadInInchesWithAnExtraHalfValueLayer() {
        // Source 2 is Cobalt-60, material 3 is Lead and thickness unit 1 is inch, as
        // SettingsActivityTest shows the settings screen storing them.
        Prefs.putInt(2, "Source");
        Prefs.putInt(3, "Material");
        Prefs.putInt(1, "Select Unit For Thickness");
        CalcBinding b = open(1);
        b.correctionInput.setText("1.0");
        calculate(b, "1", "10", "100", "2");
        assertEquals("1hour 18 min 51 sec", b.valueView3.getText().toString());
    }

    @Test public void calculatesTheExposureTimeInEachDistanceUnit() {
        // A count left at 5 reads 0 once the screen is open, so opening the screen resets it.
        Prefs.putInt(5, "calculate_count");
        CalcBinding b = open(1);
        assertEquals("Source (Iridium-192)", b.tvSource.getText().toString());
        assertEquals("cm", b.labelView.getText().toString());
        assertEquals("mm", b.valueView2.getText().toString());
        assertEquals(0, Prefs.getInt("calculate_count"));
        assertEquals(View.GONE, b.valueView3.getVisibility());
        calculate(b, "25", "20", "50", "2");
        // 0 h 12 min 30 s is 750 seconds, the same 750000 ms that the start intent later carries.
        assertEquals("0hour 12 min 30 sec", b.valueView3.getText().toString());
        assertEquals(View.VISIBLE, b.valueView3.getVisibility());
        assertEquals(View.VISIBLE, b.primaryButton.getVisibility());
        assertEquals("00:12:30", b.countdownView.getText().toString());
        // Only the stored distance unit changes before the next click, so the unit is read again
        // on each calculation; 50 in unit 0 gives 4838 seconds instead of 750.
        Prefs.putInt(0, "Select Unit For Distance");
        b.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1hour 20 min 38 sec", b.valueView3.getText().toString());
        assertEquals("01:20:38", b.countdownView.getText().toString());
        Prefs.putInt(2, "Select Unit For Distance");
        // 0.5 in unit 2 gives the same 750 seconds as 50 in unit 1.
        calculate(b, "25", "20", "0.5", "2");
        assertEquals("0hour 12 min 30 sec", b.valueView3.getText().toString());
        // Three successful calculations since the reset leave the count at 3.
        assertEquals(3, Prefs.getInt("calculate_count"));
    }

    @Test public void anEmptyOrInvalidFieldCalculatesNothing() {
        CalcBinding b = open(1);
        calculate(b, "25", "", "50", "2");
        // An empty activity field sets an error on that field only; the other fields stay clear
        // and nothing is counted.
        assertEquals(app.getString(R.string.actvity_cant), b.edtActivity.getError().toString());
        assertNull(b.edtThickness.getError());
        assertEquals(View.GONE, b.valueView3.getVisibility());
        assertEquals(0, Prefs.getInt("calculate_count"));
        calculate(b, "25", "20", "50", "");
        // The next calculation clears the earlier error before the fields are checked again.
        assertNull(b.edtActivity.getError());
        assertEquals(app.getString(R.string.film_cant), b.edtFilmFactor.getError().toString());
        // A bare dot passes the empty checks but fails to parse, so it gives a toast instead of a
        // field error.
        calculate(b, "25", "20", ".", "2");
        assertEquals("Please Enter valid input", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.valueView3.getVisibility());
    }

    @Test public void startAndStopReachMyServiceAndItsNotifications() {
        CalcBinding b = open(1);
        calculate(b, "25", "20", "50", "2");
        b.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Stop", b.primaryButton.getText().toString());
        assertEquals(View.VISIBLE, b.countdownView.getVisibility());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_START_FOREGROUND_SERVICE", start.getAction());
        // The timer extra is the exposure time in milliseconds: 12 min 30 s is 750000.
        assertEquals(750000L, start.getLongExtra("timer", 0));
        Notification shown = notification1(start);
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
        assertEquals("GammaCal", shown.getChannelId());
        assertEquals(R.layout.notification_small, shown.contentView.getLayoutId());
        // Two seconds on, 750 s less 2 s is 748 s, shown as 12:28 in the notification and as
        // 00:12:28 on the screen.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // apply inflates the RemoteViews into a real view so that its texts can be read.
        View remote = nm.getNotification(1).contentView.apply(app, new FrameLayout(app));
        assertEquals("12:28", ((TextView) remote.findViewById(R.id.tvMin)).getText() + ":"
                + ((TextView) remote.findViewById(R.id.tvSec)).getText());
        assertEquals("00:12:28", b.countdownView.getText().toString());

        b.primaryButton.performClick();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("Start", b.primaryButton.getText().toString());
        assertEquals(View.GONE, b.countdownView.getVisibility());
        // Stopping drops the countdown's timer reference as well as hiding the view.
        assertNull(b.countdownView.countDownTimer);
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        // The stop intent goes to a freshly built service, which stops itself while handling it.
        notification1(stop);
        assertTrue(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS); // a timer left running would re-post its countdown
        Notification notice = nm.getNotification(1);
        assertEquals("Gamma Calculator", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Exposure Time Cancelled", notice.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test public void theCountdownRunsToItsFinishAndTellsMyService() {
        CalcBinding b = open(1);
        // Thickness 0, distance 8 and film factor 1 give 2 seconds, short enough for the countdown
        // to end within two one-second steps.
        calculate(b, "0", "20", "8", "1");
        assertEquals("0hour 0 min 2 sec", b.valueView3.getText().toString());
        b.primaryButton.performClick();
        // Takes the start intent off the queue, so the next read sees only what the finished
        // countdown sent.
        shadowOf(app).getNextStartedService();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:01", b.countdownView.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:00", b.countdownView.getText().toString());
        Intent done = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_STOP_FOREGROUND_SERVICE", done.getAction());
        assertEquals("Exposure Time completed", done.getStringExtra("title"));
        // At zero the countdown sends the stop with a completed title and hides both the button
        // and itself.
        assertEquals(View.GONE, b.primaryButton.getVisibility());
        assertEquals(View.GONE, b.countdownView.getVisibility());
    }
}
