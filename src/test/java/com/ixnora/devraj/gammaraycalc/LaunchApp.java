/*
 * Launches the app's own launcher screen under Robolectric and reports what it shows. The launch
 * intent comes from the package manager, and the activity class is loaded from that intent's
 * component name. The started activity's decor view is printed as an indented tree by dump and
 * then drawn into a PNG under target/screenshots.
 */
package com.ixnora.devraj.gammaraycalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: resolves the manifest's launcher activity, runs it under Robolectric, prints its view tree and
 *  saves a PNG of it. Not a test by name: run with  mvn -q test -Dtest=LaunchApp  */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name is loaded by reflection; asSubclass throws ClassCastException if the
        // launcher entry is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs whatever the activity posted to the main looper during setup, so the printed tree
        // and the picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== started " + cls.getName() + " (title: " + a.getTitle() + ")");
        dump(a.getWindow().getDecorView(), "");
        View root = a.getWindow().getDecorView();
        // createBitmap needs a positive width and height, so the decor view must already have been
        // measured and laid out by setup.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/launch.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fo = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fo); }
        System.out.println("=== screenshot: " + out.getAbsolutePath());
    }

    static void dump(View v, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /**
     * An id with no resource entry makes getResourceEntryName throw, so that view is printed
     * without a name instead of stopping the dump.
     */
    static String name(View v) { try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; } }
}
