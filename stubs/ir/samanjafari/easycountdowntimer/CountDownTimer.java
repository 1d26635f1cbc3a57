// Stand-in for EasyCountDownTimer's running timer: handler ticks by message what=1 once a second, kept to the start
// time so it does not drift; cancelled is the cancelled flag (a caller stops it by handler.removeMessages(1) and
// cancelled = true).
package ir.samanjafari.easycountdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class CountDownTimer {
    public boolean cancelled;
    public final Handler handler;
    private long millisLeft;
    private long nextTick;

    public CountDownTimer(long millisInFuture, CountDownInterface listener) {
        millisLeft = millisInFuture;
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (cancelled || msg.what != 1) {
                return true;
            }
            if (millisLeft <= 0) {
                cancelled = true;
                listener.onFinish();
            } else {
                listener.onTick(millisLeft);
                millisLeft -= 1000;
                nextTick += 1000;
                msg.getTarget().sendEmptyMessageAtTime(1, nextTick);
            }
            return true;
        });
    }

    public void start() {
        nextTick = SystemClock.uptimeMillis();
        handler.sendEmptyMessage(1);
    }
}
