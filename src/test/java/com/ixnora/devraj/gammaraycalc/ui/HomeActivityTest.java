/*
 * Clicks each of HomeActivity's ten cards in turn and checks the intent it starts. For a screen,
 * the target activity is then built from that intent so that a failure to start shows up. The
 * share card's intent is checked instead as a plain-text send.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.binding.MenuBindingBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test public void eachOfTheTenCardsOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MenuBindingBase b = home.binding;
        View[] cards = {b.exposureTimeCard, b.decayCard, b.pipeScheduleCard, b.geoMatricCard, b.oneYearDecayCard,
            b.distanceCard, b.pipeSchedulePageOneCard, b.disclaimerCard, b.shareCard, b.infoCard};
        // Index-matched to cards: null marks the share card, and both pipe cards lead to
        // PipeScheduleActivity.
        Class<?>[] screens = {ExposureTimeActivity.class, DecayActivity.class, PipeScheduleActivity.class,
            GeoMatricActivity.class, OneYearDecayActivity.class, DistanceActivity.class, PipeScheduleActivity.class,
            DisclaimerActvity.class, null, InfoActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // Taking the intent off the queue keeps each card from being checked against an
            // earlier card's intent.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_SEND, next.getAction());
                assertEquals("text/plain", next.getType());
                continue;
            }
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // setup runs create, start and resume, so a screen that throws while starting fails
            // here.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
