/*
 * Runs the DataTransport store jobs against an in-memory SQLite database whose tables are filled
 * before each test. There are three contexts: two cct contexts with priorities 0 and 1, and an
 * idle one with no events. Three events sit at 8 days, 1 day and 1 millisecond before NOW, along
 * with two dropped-event counts and a last upload time of 100. The store's clock returns NOW, so
 * every time window and cutoff can be traced from these fixed numbers.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DataTransport store jobs: TaskDispatcher kinds 4, 6, 7, ObserverAdapter kinds 2, 3, 4, the batch load. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * NOW is 30 days after zero, which leaves room for event times up to 8 days earlier to stay
     * positive.
     */
    private static final long NOW = 30 * DAY;
    private SQLiteDatabase db;
    private SQLiteEventStore store;

    @Before
    public void createTables() {
        // Passing null creates an in-memory database that disappears when it is closed.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0), (2, 'cct', 1), (3, 'idle', 0)");
        db.execSQL("INSERT INTO events VALUES (1, 1, ?), (2, 2, ?), (3, 1, ?)",
                new Object[] {NOW - 8 * DAY, NOW - DAY, NOW - 1});
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 3), ('src', 4, 2)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (100)");
        // The store reads its time from this lambda, so NOW is the end of the metrics window and
        // the reference for age cleanup.
        store = new SQLiteEventStore(db, () -> NOW);
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void kind6DeletesDroppedRowsAndStampsUploadTime() {
        // The job runs on a store whose clock returns 777, so the stamp written is 777 and not
        // NOW.
        assertNull(new TaskDispatcher(new SQLiteEventStore(db, () -> 777L)).apply(db));
        assertEquals(0, count("log_event_dropped"));
        assertEquals(777L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void clientMetricsAreLoadedThenResetThroughTheUploader() {
        // The cast picks the ObserverAdapter constructor, and with it the job that runs. The
        // metrics window runs from the stored 100 to NOW.
        SQLiteEventStore.ClientMetrics metrics = (SQLiteEventStore.ClientMetrics) new ObserverAdapter((ClientHealthMetricsStore) store).execute();
        assertEquals(100L, metrics.windowStartMs);
        assertEquals(NOW, metrics.windowEndMs);
        Map<String, Long> dropped = new HashMap<>();
        // Drop counts are keyed as source/reason: the two rows for src give src/1 with 3 and src/4
        // with 2.
        dropped.put("src/1", 3L);
        dropped.put("src/4", 2L);
        assertEquals(dropped, metrics.dropped);

        // Running the Uploader resets the metrics: the dropped rows are gone and NOW becomes the
        // new upload time.
        assertNull(new TaskDispatcher(new Uploader(store)).execute());
        assertEquals(0, count("log_event_dropped"));
        assertEquals(NOW, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void cleanUpDropsOldEventsThenEveryActiveContextIsScheduledAtAttempt1() {
        // Only the event 8 days old is removed, so the count is 1 and the events 1 day and 1
        // millisecond old remain.
        assertEquals(1, new ObserverAdapter((EventStore) store).execute());
        assertEquals(2, count("events"));
        Set<String> scheduled = new HashSet<>();
        // The scheduler records each context as backend name, priority and attempt, so a missing
        // or repeated schedule shows up in the set.
        WorkInitializer initializer = new WorkInitializer(store, (context, attempt) -> scheduled.add(context.backendName + context.priority + "@" + attempt));
        assertNull(new ObserverAdapter(initializer).execute());
        // The idle context holds no events and is never scheduled, while both cct contexts are
        // scheduled at attempt 1.
        assertEquals(new HashSet<>(Arrays.asList("cct0@1", "cct1@1")), scheduled);
    }

    @Test
    public void batchIsLoadedForItsContextOnly() {
        // Context cct with priority 0 is id 1, which owns events 1 and 3, so its batch is those
        // ids in that order.
        assertEquals(Arrays.asList(1L, 3L), new DecayDataObserver(new Uploader(store), new TransportContext("cct", 0)).execute());
        assertEquals(Collections.emptyList(), new DecayDataObserver(new Uploader(store), new TransportContext("idle", 0)).execute());
    }

    @Test
    public void kind7GroupsCursorRowsIntoMetadataSetsById() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"event_id", "name", "value"});
        cursor.addRow(new Object[] {1L, "k1", "v1"});
        cursor.addRow(new Object[] {1L, "k2", "v2"});
        cursor.addRow(new Object[] {2L, "k3", "v3"});
        // This row repeats k1 and v1 for id 1, and it collapses into the set.
        cursor.addRow(new Object[] {1L, "k1", "v1"});
        Map<Long, Set<Object>> map = new HashMap<>();
        // Id 1 already has a set containing old. The job adds to that existing set and keeps its
        // contents.
        map.put(1L, new HashSet<>(Collections.singleton("old")));
        assertNull(new TaskDispatcher(map).apply(cursor));
        assertEquals(new HashSet<>(Arrays.asList("old", new SQLiteEventStore.Metadata("k1", "v1", null), new SQLiteEventStore.Metadata("k2", "v2", null))), map.get(1L));
        assertEquals(Collections.singleton(new SQLiteEventStore.Metadata("k3", "v3", null)), map.get(2L));
        // The job reads the cursor through to after its last row.
        assertTrue(cursor.isAfterLast());
    }
}
