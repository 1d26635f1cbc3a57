package ixnora.devraj.gammaraycalc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class T8ExploreTest {
    MainActivity a;
    View go(int id) {
        DrawerLayout d = a.findViewById(R.id.drawer_layout);
        d.openDrawer(GravityCompat.START, false);
        Menu m = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        a.onNavigationItemSelected(m.findItem(id));
        ShadowLooper.idleMainLooper();
        System.out.println("drawerOpen after=" + d.isDrawerOpen(GravityCompat.START));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("drawerOpen after 2s=" + d.isDrawerOpen(GravityCompat.START));
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("fragment=" + f);
        return f.getView();
    }
    View withText(View root, String t) { java.util.ArrayList<View> out = new java.util.ArrayList<>(); root.findViewsWithText(out, t, View.FIND_VIEWS_WITH_TEXT); System.out.println("withText " + t + " -> " + out); return out.isEmpty() ? null : out.get(0); }
    java.util.List<View> allViews(View v) { java.util.List<View> l = new java.util.ArrayList<>(); l.add(v); if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(allViews(((ViewGroup) v).getChildAt(i))); return l; }
    void type(View root, String tag, String s) { ((TextView) root.findViewWithTag(tag)).setText(s); }
    String text(View root, String tag) { View v = root.findViewWithTag(tag); return v == null ? "<no view " + tag + ">" : String.valueOf(((TextView) v).getText()); }

    @Test public void explore() throws Exception {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("start=" + a.getSupportFragmentManager().findFragmentById(R.id.container));
        View p = go(R.id.distance);
        ((TextInputLayout) p.findViewById(R.id.edtDis1)).getEditText().setText("10");
        ((TextInputLayout) p.findViewById(R.id.edtDis2)).getEditText().setText("2");
        ((TextInputLayout) p.findViewById(R.id.edtDis3)).getEditText().setText("5");
        withText(p, "Calculate").performClick(); ShadowLooper.idleMainLooper();
        System.out.println("distance=" + withText(p, "The Distance is"));
        p = go(R.id.geometri);
        ((TextInputLayout) p.findViewById(R.id.edtFocal)).getEditText().setText("2");
        ((TextInputLayout) p.findViewById(R.id.edtSrcToSbjt)).getEditText().setText("50");
        ((TextInputLayout) p.findViewById(R.id.edtSrcToFilm)).getEditText().setText("100");
        View b = withText(p, "Calculate"); System.out.println("geo button=" + b);
        if (b != null) b.performClick(); ShadowLooper.idleMainLooper();
        withText(p, "4.0");
        p = go(R.id.expos);
        ((TextInputLayout) p.findViewById(R.id.edtThickness)).getEditText().setText("25");
        ((TextInputLayout) p.findViewById(R.id.edtActivity)).getEditText().setText("20");
        ((TextInputLayout) p.findViewById(R.id.edtDistance)).getEditText().setText("50");
        ((TextInputLayout) p.findViewById(R.id.edtFilmFactor)).getEditText().setText("2");
        b = withText(p, "Calculate"); System.out.println("exp button=" + b);
        b.performClick(); ShadowLooper.idleMainLooper();
        System.out.println("exptext=" + ((TextView) withText(p, "hour")).getText()); System.out.println("src=" + ((TextView) p.findViewById(R.id.tvSource)).getText());
        View start = withText(p, "Start");
        View cd = null; for (View v : allViews(p)) if (v instanceof ir.samanjafari.easycountdowntimer.EasyCountDownTextview) cd = v;
        start.performClick(); ShadowLooper.idleMainLooper();
        System.out.println("start btn=" + ((TextView) start).getText() + " service=" + shadowOf(a).getNextStartedService());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("countdown after 3s=" + ((TextView) cd).getText() + " vis=" + cd.getVisibility());
        ((TextInputLayout) p.findViewById(R.id.edtThickness)).getEditText().setText("");
        b.performClick(); ShadowLooper.idleMainLooper();
        System.out.println("empty err=" + ((TextInputLayout) p.findViewById(R.id.edtThickness)).getError());
        p = go(R.id.pipe);
        System.out.println("pipe=" + shadowOf((WebView) ((ViewGroup) p).findViewById(R.id.webView)).getLastLoadedUrl());
        p = go(R.id.rfact);
        System.out.println("rf=" + shadowOf((WebView) ((ViewGroup) p).findViewById(R.id.webView)).getLastLoadedUrl());
        p = go(R.id.about);
        p = go(R.id.decay);
        android.widget.AutoCompleteTextView dd = p.findViewById(R.id.filledExposedDropdown);
        dd.showDropDown(); ShadowLooper.idleMainLooper();
        dd.getListSelection();
        dd.setListSelection(0); dd.performCompletion(); ShadowLooper.idleMainLooper();
        System.out.println("decay src=" + dd.getText());
        ((TextView) p.findViewById(R.id.inputField)).setText("100");
        for (int id : new int[]{R.id.tEdtFilledDate, R.id.tEdtEndDate}) {
            p.findViewById(id).performClick(); ShadowLooper.idleMainLooper();
            android.app.DatePickerDialog dp = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            dp.updateDate(2024, 0, id == R.id.tEdtFilledDate ? 1 : 3);
            dp.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); ShadowLooper.idleMainLooper();
            System.out.println("date=" + ((TextView) p.findViewById(id)).getText());
        }
        androidx.recyclerview.widget.RecyclerView rv = p.findViewById(R.id.recyclerView);
        System.out.println("decay rows=" + rv.getAdapter().getItemCount());
        p = go(R.id.pdfget);
        ((TextInputLayout) p.findViewById(R.id.tilSerial)).getEditText().setText("S1");
        ((TextInputLayout) p.findViewById(R.id.tilPencil)).getEditText().setText("P1");
        View gen = withText(p, "Generate PDF");
        gen.performClick();
        Thread.sleep(500); ShadowLooper.idleMainLooper();
        System.out.println("pdf empty toast=" + ShadowToast.getTextOfLatestToast());
        ((TextInputLayout) p.findViewById(R.id.tilCurie)).getEditText().setText("100");
        gen.performClick();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        Intent chooser = shadowOf(a).getNextStartedActivity();
        System.out.println("pdf chooser=" + chooser + " rows=" + ((androidx.recyclerview.widget.RecyclerView) p.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
