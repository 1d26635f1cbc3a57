/*
 * Recomputes decay data each time the watched text ends up non-empty, using the view model either
 * of a decay activity or of one given directly. Only afterTextChanged acts; the other two
 * callbacks are empty.
 */
package app.dispatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnora.devraj.gammaraycalc.ui.DecayActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ReportViewModel;

public final class DecayTextWatcher implements TextWatcher {
    public final DecayActivity activity;
    // Set instead of activity by the decay page of the old MainActivity.
    public final ReportViewModel model;

    public DecayTextWatcher(final DecayActivity activity) {
        this.activity = activity;
        this.model = null;
    }

    public DecayTextWatcher(final ReportViewModel model) {
        this.activity = null;
        this.model = model;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        Intrinsics.checkNotNull(s);
        // Empty text is skipped, so clearing the field does not trigger a recomputation.
        if (s.length() > 0) {
            // The activity is used when set, and its viewModel is read on each edit, so one
            // assigned after this watcher was created is still picked up. If the chosen source is
            // null, the code throws.
            final ReportViewModel viewModel = this.activity != null ? this.activity.viewModel : this.model;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.updateDecayData();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
