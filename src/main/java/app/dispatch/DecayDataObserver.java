/*
 * Holds two untyped slots, first and second, filled by one of four constructors, and implements
 * four unrelated callback interfaces over them. Each callback casts the slots to the pair its
 * constructor stores: an activity and adapter, a task source and report, two deferred handlers, or
 * an uploader and transport context. Only the callback that matches the constructor used may be
 * called; any other throws ClassCastException at its first cast. The instance keeps no other
 * state, so the same pair is used on every call.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.ixnora.devraj.gammaraycalc.ui.DecayActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.inject.Deferred;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Provider;

import app.adapter.DecayAdapter;

import app.model.ChartRow;

import kotlin.jvm.internal.Intrinsics;

public final class DecayDataObserver implements Observer, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler {
    public final Object first;
    public final Object second;

    /**
     * Answers whether any event is stored for the transport context. A context with no id has no
     * events and yields FALSE without a query. Otherwise a LIMIT 1 query is enough, because
     * moveToNext is true only when a first row exists.
     */
    @Override
    public Object apply(final Object database) {
        SQLiteEventStore eventStore = (SQLiteEventStore)this.first;
        TransportContext transportContext = (TransportContext)this.second;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)database;
        final Long contextId = eventStore.getTransportContextId(sqLiteDatabase, transportContext);
        boolean hasEvents;
        Object value;
        if (contextId == null) {
            value = Boolean.FALSE;
        }
        else {
            Cursor rawQuery = eventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() });
            try {
                hasEvents = rawQuery.moveToNext();
            }
            finally {
                // Runs in finally, so the cursor is closed even when moveToNext throws.
                rawQuery.close();
            }
            value = hasEvents;
        }
        return value;
    }

    /**
     * Passes the same provider to both handlers, first and then second, so one deferred value
     * reaches two consumers.
     */
    @Override
    public void handle(final Provider provider) {
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler)this.first;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler)this.second;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    /**
     * Settles the task from the callback. A non-null exception fails it; otherwise it completes
     * with the report stored at construction.
     */
    public void onComplete(final Exception ex) {
        TaskCompletionSource taskSource = (TaskCompletionSource)this.first;
        CrashlyticsReportWithSessionId crashReport = (CrashlyticsReportWithSessionId)this.second;
        if (ex != null) {
            taskSource.setException(ex);
        }
        else {
            taskSource.setResult(crashReport);
        }
    }

    /**
     * Runs as the guard's critical section and returns the batch of stored events that the
     * uploader's event store loads for this context.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader)this.first;
        TransportContext transportContext = (TransportContext)this.second;
        return uploader.eventStore.loadBatch(transportContext);
    }

    /**
     * Replaces the activity's rows in place. Clearing before addAll leaves only the new rows
     * rather than the old rows followed by the new ones, and then the adapter redraws. Either read
     * throws if the activity's list was never initialized.
     */
    @Override
    public void onChanged(final Object rows) {
        final DecayActivity decayActivity = (DecayActivity)this.first;
        final DecayAdapter decayAdapter = (DecayAdapter)this.second;
        final List list = (List)rows;
        Intrinsics.checkNotNullParameter(decayActivity, "this$0");
        Intrinsics.checkNotNullParameter(decayAdapter, "$adapter");
        final ArrayList<ChartRow> list2 = decayActivity.list;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        list2.clear();
        final ArrayList<ChartRow> list3 = decayActivity.list;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        list3.addAll(list);
        decayAdapter.notifyDataSetChanged();
    }

    /**
     * Each constructor fixes which callback method is usable (see the casts in each method).
     */
    public DecayDataObserver(DecayActivity first, DecayAdapter second) {
        this.first = first;
        this.second = second;
    }

    public DecayDataObserver(TaskCompletionSource first, CrashlyticsReportWithSessionId second) {
        this.first = first;
        this.second = second;
    }

    public DecayDataObserver(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    public DecayDataObserver(Uploader first, TransportContext second) {
        this.first = first;
        this.second = second;
    }
}
