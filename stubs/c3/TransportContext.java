package c3;

// Stands in for DataTransport's TransportContext under its real name; the same class as c3.p_2.
public class TransportContext extends p_2 {
    public TransportContext(String backendName, int priority) {
        super(backendName, priority);
    }
}
