/*
 * CountDownTimer that refreshes a notification's RemoteViews every interval. Each tick splits the
 * remaining milliseconds into hours, minutes and seconds, writes them as two-digit text and
 * re-posts the notification built from the given builder. The builder must already use
 * contentView, since only those views change here. onFinish is empty, so the last shown value
 * stays.
 */
package app.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ixnora.devraj.gammaraycalc.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Shows the time left in the foreground notification's views each tick and re-posts notification 1.
 */
public class NotificationCountdownTimer extends CountDownTimer {
    private final RemoteViews contentView;
    private final NotificationManagerCompat notificationManager;
    private final NotificationCompat.Builder builder;

    public NotificationCountdownTimer(Context context, long millisInFuture, long countDownInterval, RemoteViews contentView, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder) {
        super(millisInFuture, countDownInterval);
        this.contentView = contentView;
        this.notificationManager = notificationManager;
        this.builder = builder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 1 hour, then 125,000 / 60,000 = 2 minutes, then 5,000 /
        // 1,000 = 5 seconds, shown as 01, 02, 05.
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
        long secs = ((millisUntilFinished % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        contentView.setTextViewText(R.id.tvTimer, "Time Remaining : ");
        // The "00" pattern pads to two digits; 100 hours or more still print in full.
        NumberFormat f = new DecimalFormat("00");
        contentView.setTextViewText(R.id.tvHour, f.format(hours));
        contentView.setTextViewText(R.id.tvMin, f.format(minutes));
        contentView.setTextViewText(R.id.tvSec, f.format(secs));
        notificationManager.notify(1, builder.build());
    }

    @Override
    public void onFinish() {
    }
}
