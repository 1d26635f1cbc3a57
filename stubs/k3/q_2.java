// Stands in for DataTransport's SQLiteEventStore under its obfuscated name (unserved; k3.SQLiteEventStore
// is the same class): q = its clock; b_2 = its Function, c_2 = its Metadata.
package k3;

import java.util.Objects;

public class q_2 {
    public final Clock q;

    public q_2(Clock q) {
        this.q = q;
    }

    /** DataTransport's Clock: a = getTime, in ms. */
    public interface Clock {
        long a();
    }

    /** SQLiteEventStore.Function: a = apply. */
    public interface b_2<T, U> {
        U a(T t);
    }

    /** SQLiteEventStore.Metadata: one key/value pair of an event; the third argument is unused. */
    public static final class c_2 {
        private final String key;
        private final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof c_2 && Objects.equals(key, ((c_2) o).key) && Objects.equals(value, ((c_2) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
