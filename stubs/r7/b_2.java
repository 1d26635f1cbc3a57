// Stand-in for EasyCountDownTimer's running timer (obfuscated name r7.b_2, as the callers use it): Handler e ticks by
// message what=1 once a second, kept to the start time so it does not drift; d is the cancelled flag (a caller
// stops it by e.removeMessages(1) and d = true).
package r7;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class b_2 {
    public boolean d;
    public final Handler e;
    private long millisLeft;
    private long nextTick;

    public b_2(long millisInFuture, a_2 listener) {
        millisLeft = millisInFuture;
        e = new Handler(Looper.getMainLooper(), msg -> {
            if (d || msg.what != 1) {
                return true;
            }
            if (millisLeft <= 0) {
                d = true;
                listener.a();
            } else {
                listener.b(millisLeft);
                millisLeft -= 1000;
                nextTick += 1000;
                msg.getTarget().sendEmptyMessageAtTime(1, nextTick);
            }
            return true;
        });
    }

    public void start() {
        nextTick = SystemClock.uptimeMillis();
        e.sendEmptyMessage(1);
    }
}
