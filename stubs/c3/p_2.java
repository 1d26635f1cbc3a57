// Stands in for DataTransport's TransportContext (unserved; obfuscated name; c3.TransportContext is the
// same class): the backend events go to and their priority.
package c3;

public class p_2 {
    public final String backendName;
    public final int priority;

    public p_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
