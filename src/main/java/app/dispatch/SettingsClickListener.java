/*
 * Opens the settings screen when the attached view is clicked, starting SettingsActivity from the
 * activity this listener holds.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.ixnora.devraj.gammaraycalc.ui.BaseActivity;
import com.ixnora.devraj.gammaraycalc.ui.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(final View view) {
        BaseActivity current = this.activity;
        Intrinsics.checkNotNullParameter(current, "this$0");
        // The Intent names SettingsActivity explicitly, with the held activity as its context.
        current.startActivity(new Intent(current, SettingsActivity.class));
    }

    public SettingsClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
