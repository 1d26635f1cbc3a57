// Stands in for DataTransport's Uploader under its real name; the same class as j3.j_2. Its event store
// is also its client health metrics store.
package j3;

import k3.SQLiteEventStore;

public class Uploader extends j_2 {
    public final SQLiteEventStore eventStore;

    public Uploader(SQLiteEventStore eventStore) {
        super(eventStore);
        this.eventStore = eventStore;
    }
}
