// Stands in for DataTransport's EventStore (unserved; obfuscated name): c = cleanUp (returns the number of
// events removed), o = loadActiveContexts.
package k3;

import c3.p_2;

public interface d_2 {
    int c();

    Iterable<? extends p_2> o();
}
