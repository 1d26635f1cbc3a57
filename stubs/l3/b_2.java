package l3;

// Stands in for DataTransport's SynchronizationGuard (unserved; obfuscated name; l3.SynchronizationGuard
// is the same type): a_2 = CriticalSection, d = execute.
public interface b_2 {
    interface a_2<T> {
        T d();
    }
}
