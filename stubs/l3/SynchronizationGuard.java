package l3;

// Stands in for DataTransport's SynchronizationGuard under its real name; the same type as l3.b_2.
public interface SynchronizationGuard extends b_2 {
    interface CriticalSection<T> extends b_2.a_2<T> {
        T execute();

        default T d() {
            return execute();
        }
    }
}
