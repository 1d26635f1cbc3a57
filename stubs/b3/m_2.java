// Stands in for DataTransport CCT's AutoValue_LogResponse (unserved; obfuscated name): a = nextRequestWaitMillis.
package b3;

public final class m_2 extends s_2 {
    public final long a;

    m_2(long a) {
        this.a = a;
    }
}
