/*
 * Serves as the observer for the one-year screen's chart rows. The activity's items list must be
 * set before the first value is posted, and it is refilled in place, so an adapter holding the
 * same list sees the new rows without being handed a new list.
 */
package listener;

import androidx.lifecycle.Observer;

import app.adapter.DecayAdapter;
import app.model.ChartRow;

import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-year screen's twin of DecayDataObserver.onChanged: the activity's items are cleared and refilled in place
 * with the posted chart rows, and then the adapter is told everything changed.
 */
public final class ChartRowsObserver implements Observer<List<ChartRow>> {
    public final OneYearDecayActivity activity;
    public final DecayAdapter adapter;

    public ChartRowsObserver(OneYearDecayActivity activity, DecayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(final List<ChartRow> list) {
        // The list is read anew on each change, so a list reassigned on the activity is picked up.
        final ArrayList<ChartRow> items = activity.items;
        if (items == null) {
            // An unset list raises Kotlin's UninitializedPropertyAccessException naming the
            // property list. That call throws, so the next statement is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
