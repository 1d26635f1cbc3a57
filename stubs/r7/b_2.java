// Stand-in for EasyCountDownTimer's running timer (obfuscated name r7.b_2, as the callers use it): Handler e ticks by
// message what=1 once a second; d is the cancelled flag (a caller stops it by e.removeMessages(1) and d = true).
package r7;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    public boolean d;
    public final Handler e;
    private long millisLeft;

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
                msg.getTarget().sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        });
    }

    public void start() {
        e.sendEmptyMessage(1);
    }
}
