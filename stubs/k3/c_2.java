package k3;

// Stands in for DataTransport's ClientHealthMetricsStore (unserved; obfuscated name):
// a = loadClientMetrics, f = resetClientMetrics.
public interface c_2 {
    Object a();

    void f();
}
