// Stands in for DataTransport's ClientHealthMetricsStore (unserved; obfuscated name):
// a = loadClientMetrics, f = resetClientMetrics.
package k3;

public interface c_2 {
    Object a();

    void f();
}
