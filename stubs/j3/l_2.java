// Stands in for DataTransport's WorkInitializer (unserved; obfuscated name): b = its event store,
// c = its WorkScheduler.
package j3;

import c3.p_2;

import k3.d_2;

public class l_2 {
    public final d_2 b;
    public final WorkScheduler c;

    public l_2(d_2 b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }

    /** DataTransport's WorkScheduler: b = schedule(context, attempt number). */
    public interface WorkScheduler {
        void b(p_2 context, int attempt);
    }
}
