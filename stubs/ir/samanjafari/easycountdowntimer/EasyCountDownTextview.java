// Stand-in for EasyCountDownTimer's ir.samanjafari.easycountdowntimer.EasyCountDownTextview: a TextView that counts
// down from the days/hours/minutes/seconds set by setTime(...) once startTimer() starts it, showing "HH:MM:SS"
// ("DD:HH:MM:SS" with setShowDays(true)). countDownTimer is the running timer (null when none).
package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class EasyCountDownTextview extends AppCompatTextView {
    public CountDownTimer countDownTimer;
    private CountDownInterface listener;
    private boolean showDays;
    private long millis;

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Sets the time the countdown starts from and shows it. */
    public void setTime(int days, int hours, int minutes, int seconds) {
        millis = (((days * 24L + hours) * 60 + minutes) * 60 + seconds) * 1000;
        show(millis);
    }

    /** Starts counting down from the time set, replacing a timer still running. */
    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.handler.removeMessages(1);
            countDownTimer.cancelled = true;
        }
        countDownTimer = new CountDownTimer(millis, new CountDownInterface() {
            @Override
            public void onTick(long millisLeft) {
                show(millisLeft);
                if (listener != null) {
                    listener.onTick(millisLeft);
                }
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        countDownTimer.start();
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    public void setShowDays(boolean showDays) {
        this.showDays = showDays;
        show(millis);
    }

    private void show(long millisLeft) {
        long secs = millisLeft / 1000;
        long hours = secs / 3600;
        if (showDays) {
            setText(String.format(Locale.US, "%02d:%02d:%02d:%02d", hours / 24, hours % 24, secs / 60 % 60, secs % 60));
        } else {
            setText(String.format(Locale.US, "%02d:%02d:%02d", hours, secs / 60 % 60, secs % 60));
        }
    }
}
