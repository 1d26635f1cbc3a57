// Stand-in for EasyCountDownTimer's CountDownInterface (obfuscated name r7.a_2, as the callers use it).
package r7;

public interface a_2 {
    /** Called each second with the milliseconds left. */
    void b(long millisLeft);

    /** Called once when the countdown reaches zero. */
    void a();
}
