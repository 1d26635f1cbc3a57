// Stands in for DataTransport's SynchronizationGuard under its real name (l3.b_2 is its obfuscated twin):
// CriticalSection, whose execute the guarded code implements.
package l3;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
