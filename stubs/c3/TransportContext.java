// Stands in for DataTransport's TransportContext under its real name; the same class as c3.p_2.
package c3;

public class TransportContext extends p_2 {
    public TransportContext(String backendName, int priority) {
        super(backendName, priority);
    }
}
