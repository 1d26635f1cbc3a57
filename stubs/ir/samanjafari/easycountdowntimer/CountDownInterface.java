// Stand-in for EasyCountDownTimer's CountDownInterface, the listener that EasyCountDownTextview.setOnTick takes.
package ir.samanjafari.easycountdowntimer;

public interface CountDownInterface {
    /** Called each second with the milliseconds left. */
    void onTick(long millisLeft);

    /** Called once when the countdown reaches zero. */
    void onFinish();
}
