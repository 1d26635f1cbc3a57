// Stands in for DataTransport's SynchronizationGuard (unserved; obfuscated name; l3.SynchronizationGuard
// is its real-named twin): a_2 = CriticalSection, d = execute.
package l3;

public interface b_2 {
    interface a_2<T> {
        T d();
    }
}
