// Stands in for DataTransport's SQLiteEventStore (unserved), with its ClientHealthMetricsStore and EventStore
// roles, over one database with the tables transport_contexts(_id, backend_name, priority),
// events(_id, context_id, timestamp_ms), log_event_dropped(log_source, reason, events_dropped_count) and
// global_log_event_state(last_metrics_upload_ms).
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.TaskDispatcher;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SQLiteEventStore implements ClientHealthMetricsStore, EventStore {
    // cleanUp removes events older than this (7 days).
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final Clock clock;
    private final SQLiteDatabase db;

    public SQLiteEventStore(SQLiteDatabase db, Clock clock) {
        this.clock = clock;
        this.db = db;
    }

    public interface Function<T, U> {
        U apply(T t);
    }

    /** One key/value pair of an event; the third argument is unused. */
    public static final class Metadata {
        private final String key;
        private final String value;

        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && Objects.equals(key, ((Metadata) o).key)
                    && Objects.equals(value, ((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** The _id of the context's row in transport_contexts, or null when it has none. */
    public Long getTransportContextId(SQLiteDatabase database, TransportContext context) {
        // Matches on backend name and priority only. DataTransport's lookup also matches the
        // context's extras, so two contexts that differ only in extras share one row here.
        try (Cursor c = database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[] {context.backendName, String.valueOf(context.priority)})) {
            return c.moveToNext() ? c.getLong(0) : null;
        }
    }

    /** The ids of the events stored for the context, oldest first. */
    public List<Long> loadBatch(TransportContext context) {
        // Gives row ids, not events. DataTransport's loadBatch returns the persisted events
        // themselves, capped at the batch size from its store config.
        List<Long> ids = new ArrayList<>();
        Long contextId = getTransportContextId(db, context);
        if (contextId != null) {
            try (Cursor c = db.rawQuery("SELECT _id FROM events WHERE context_id = ? ORDER BY _id",
                    new String[] {contextId.toString()})) {
                while (c.moveToNext()) {
                    ids.add(c.getLong(0));
                }
            }
        }
        return ids;
    }

    /** Deletes the events older than MAX_AGE_MS by the clock. */
    @Override
    public int cleanUp() {
        // The age limit is fixed in this stub. DataTransport takes the clean-up age from its store
        // config instead.
        return db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(clock.getTime() - MAX_AGE_MS)});
    }

    /** Every context that has events stored. */
    @Override
    public List<TransportContext> loadActiveContexts() {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts AS t"
                + " JOIN events AS e ON e.context_id = t._id", null)) {
            while (c.moveToNext()) {
                contexts.add(new TransportContext(c.getString(0), c.getInt(1)));
            }
        }
        return contexts;
    }

    /** The window from last_metrics_upload_ms to now and the dropped-event counts. */
    @Override
    public ClientMetrics loadClientMetrics() {
        // Builds this stub's own ClientMetrics, which holds only the window and the dropped
        // counts. DataTransport returns its ClientMetrics type, which also carries storage metrics
        // and groups the drops by log source.
        ClientMetrics metrics;
        try (Cursor c = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null)) {
            metrics = new ClientMetrics(c.moveToNext() ? c.getLong(0) : 0L, clock.getTime());
        }
        try (Cursor c = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null)) {
            while (c.moveToNext()) {
                metrics.dropped.put(c.getString(0) + "/" + c.getInt(1), c.getLong(2));
            }
        }
        return metrics;
    }

    /** TaskDispatcher kind 6 (the store's reset statements) in one transaction. */
    @Override
    public void resetClientMetrics() {
        db.beginTransaction();
        try {
            new TaskDispatcher(this).apply(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** ClientMetrics: the metrics window and the events dropped, keyed "log_source/reason". */
    public static final class ClientMetrics {
        public final long windowStartMs;
        public final long windowEndMs;
        public final Map<String, Long> dropped = new LinkedHashMap<>();

        ClientMetrics(long windowStartMs, long windowEndMs) {
            this.windowStartMs = windowStartMs;
            this.windowEndMs = windowEndMs;
        }
    }
}
