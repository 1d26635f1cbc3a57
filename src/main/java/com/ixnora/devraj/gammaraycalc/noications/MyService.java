/*
 * A foreground service that keeps an ongoing countdown notification and, when asked to stop,
 * replaces it with a one-off alert. onCreate posts the notification before any intent is handled.
 * onStartCommand then cancels a running countdown when the service is found running, copies the
 * "timer" and "title" extras into fields, and calls showForegroundNotification or
 * hideForegroundNotification according to the action. The static countdownTimer is shared by these
 * methods and onDestroy. From API 26 the notification uses a silent low-importance channel and a
 * NotificationCountdownTimer; below that it is built inline with an anonymous timer.
 */
package com.ixnora.devraj.gammaraycalc.noications;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import app.timer.NotificationCountdownTimer;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixnora.devraj.gammaraycalc.ui.HomeActivity;

import ixnora.devraj.gammaraycalc.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyService extends Service {
    /**
     * <p>This service class handles notification and gives timer using long data type
     */

    public NotificationManagerCompat notificationManager;

    private static final String LOG_TAG = "FOREGROUND_SERVICE";

    /**
     * Static, so it is shared by every instance. Both branches store their timer here, and
     * hideForegroundNotification cancels whatever is stored.
     */
    public static CountDownTimer countdownTimer;

    /**
     * Boxed and starting at 0. It is set only from the "timer" extra in onStartCommand. onCreate
     * runs before the first onStartCommand, so the notification posted from onCreate always sees
     * 0.
     */
    public Long timerMillis = 0L;

    /**
     * Comes from the "title" extra and becomes the alert text in hideForegroundNotification. It is
     * null when the extra is absent.
     */
    public String title;

    public final void showForegroundNotification() {
        Log.d(LOG_TAG, "Start foreground service.");

        // The same id is used for notify, for startForeground and for the alert in
        // hideForegroundNotification, so each post takes the place of the previous one.
        int notifyID = 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            Intent notificationIntent = new Intent(this, HomeActivity.class);

            // addNextIntentWithParentStack puts the parent activities declared for HomeActivity
            // below it, so back navigation from the notification follows that chain.
            PendingIntent pendingIntent = TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(notificationIntent)
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_small);

            String CHANNEL_ID = "GammaCal";
            // IMPORTANCE_LOW together with setSound(null, null) keeps the ongoing notification
            // silent. Creating the channel again with the same id on each call is accepted by
            // NotificationManager.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Gammacalculator Service", NotificationManager.IMPORTANCE_LOW);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setSound(null, null);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID);

            notificationBuilder.setOngoing(true);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground);

            NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
            notificationBuilder.setStyle(style);
            notificationBuilder.setContent(contentView);
            notificationBuilder.setContentIntent(pendingIntent);

            // This instance is the one handed to startForeground. The notify call below posts a
            // second build from the same builder.
            final Notification notification = notificationBuilder.build();
            final NotificationManagerCompat notificationManager1 = NotificationManagerCompat.from(this);

            notificationManager1.notify(notifyID, notificationBuilder.build());
            // The countdown starts only for a positive timer. The call from onCreate, with
            // timerMillis 0, therefore shows the notification without a countdown.
            if (timerMillis > 0) {
                // Ticks every 1000 ms. It receives the RemoteViews, the manager and the builder,
                // so it can update and re-post the notification itself.
                countdownTimer = new NotificationCountdownTimer(this, timerMillis, 1000L, contentView, notificationManager1, notificationBuilder);
                countdownTimer.start();
            }

            // From API 26 a service started for the foreground must call startForeground soon
            // after starting, which onCreate makes sure of by calling this method.
            startForeground(notifyID, notification);


        } else {

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity
                    (this, 0, notificationIntent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle("Calculating exposure time.");
            bigTextStyle.bigText("Calculating exposure time.");
            builder.setStyle(bigTextStyle);

            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.ic_launcher);
            Bitmap largeIconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_foreground);
            if (largeIconBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                final Resources res = builder.mContext.getResources();
                int width = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int height = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (largeIconBitmap.getWidth() > width || largeIconBitmap.getHeight() > height) {
                    // Scale down uniformly so that the icon fits into the maximum size
                    double scale = Math.min((double) width / Math.max(1, largeIconBitmap.getWidth()),
                            (double) height / Math.max(1, largeIconBitmap.getHeight()));
                    // Example: with a 64x64 limit and a 192x128 icon, scale = min(64/192, 64/128)
                    // = 0.333. The result is ceil(64.0) = 64 by ceil(42.67) = 43. Math.max(1, ...)
                    // keeps a zero width or height from dividing by zero.
                    largeIconBitmap = Bitmap.createScaledBitmap(largeIconBitmap,
                            (int) Math.ceil(largeIconBitmap.getWidth() * scale),
                            (int) Math.ceil(largeIconBitmap.getHeight() * scale), true);
                }
            }
            builder.setLargeIcon(largeIconBitmap);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setFullScreenIntent(pendingIntent, true);
            Intent playIntent = new Intent(this, MyService.class);
            playIntent.setAction("ACTION_PLAY");

            // Play and pause both use request code 0 but have different actions, so the two
            // PendingIntents stay distinct. onStartCommand takes no action for either one.
            PendingIntent playPendingIntent = PendingIntent.getService(this, 0,
                    playIntent, 0);

            NotificationCompat.Action playAction = new NotificationCompat.Action(android.R.drawable.ic_media_play, "Play", playPendingIntent);
            builder.addAction(playAction);

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_small);


            Intent pauseIntent = new Intent(this, MyService.class);
            pauseIntent.setAction("ACTION_PAUSE");

            PendingIntent pausePendingIntent = PendingIntent.getService(this, 0,
                    pauseIntent, 0);

            NotificationCompat.Action pauseAction = new NotificationCompat.Action(android.R.drawable.ic_media_pause, "Pause", pausePendingIntent);
            builder.addAction(pauseAction);
            builder.setPriority(4);
            builder.setCustomContentView(contentView);
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            builder.setLights(Color.RED, 3000, 3000);
            builder.setSound(null);

            final Notification notification = builder.build();
            // The only place the notificationManager field is assigned. On API 26 and above it
            // stays null, so the cancelAll in onStartCommand is skipped there.
            notificationManager = NotificationManagerCompat.from(this);


            notificationManager.notify(notifyID, notification);

            // In this branch the timer starts even when timerMillis is 0.
            countdownTimer = new CountDownTimer(timerMillis, 1000) {

                // Splits the remaining time into fields. For 3,725,000 ms: hours = 1; 3,725,000 %
                // 3,600,000 = 125,000, so minutes = 2; 125,000 % 60,000 = 5,000, so secs = 5. The
                // "00" format shows 01, 02, 05.
                @Override
                public void onTick(long millisUntilFinished) {
                    //Convert milliseconds into hour,minute and seconds
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    long secs = ((millisUntilFinished % (1000 * 60 * 60)) % (1000 * 60) / 1000);

                    contentView.setTextViewText(R.id.tvTimer, "Time Remaining : ");
                    NumberFormat f = new DecimalFormat("00");
                    contentView.setTextViewText(R.id.tvHour, f.format(hours) + "");
                    contentView.setTextViewText(R.id.tvMin, f.format(minutes) + "");
                    contentView.setTextViewText(R.id.tvSec, f.format(secs) + "");
                    // Re-posts the notification built before the timer, under the same id, once
                    // per tick.
                    notificationManager.notify(notifyID, notification);
                }

                // Does nothing, so the manual onFinish call in hideForegroundNotification has no
                // effect on this timer.
                @Override
                public void onFinish() {
                }
            }.start();


            startForeground(notifyID, notification);
        }

    }

    /**
     * Order: remove the ongoing notification, stop the countdown so it cannot re-post, stop the
     * service, then post a high-importance alert on channel "101" under the same id 1. Tapping the
     * alert opens HomeActivity, and auto-cancel dismisses it.
     */
    public final void hideForegroundNotification() {
        Log.d(LOG_TAG, "Stop foreground service.");

        stopForeground(true);

        if (countdownTimer != null) {
            countdownTimer.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called here by hand after
            // cancelling.
            countdownTimer.onFinish();
        }

        stopSelf();

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing HomeActivity to the front and removes the
        // activities above it, instead of stacking a new copy.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, homeIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("101", "Notification", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription("Game Notifications");
            mChannel.enableLights(true);
            // Pattern of wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            mChannel.setVibrationPattern(new long[]{0L, 1000L, 500L, 1000L});
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "101");
        builder.setSmallIcon(R.mipmap.ic_launcher_foreground);
        builder.setContentTitle("Gamma Calculator");
        builder.setAutoCancel(true);
        builder.setSound(alarmUri);
        builder.setContentText(title);
        builder.setContentIntent(pendingIntent);
        builder.setLights(Color.RED, 3000, 3000);
        builder.setSound(soundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        mNotificationManager.notify(1, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean serviceRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name as a string, so moving or renaming this
            // class means the check never matches.
            if ("com.ixnora.devraj.gammaraycalc.noications.MyService".equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }

        if (serviceRunning) {


            // Runs before the action switch. A start action therefore cancels any running
            // countdown and then shows a new one.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // Read into a local before the null check. The field is null unless the pre-API-26
            // branch has run.
            final NotificationManagerCompat notificationManager1 = notificationManager;
            if (notificationManager1 != null) {
                notificationManager1.cancelAll();
            }

        }

        if (intent != null) {
            // Both fields are overwritten on every intent, even one with a null action. A stop
            // intent sent without "title" therefore shows an alert with null text.
            timerMillis = intent.getLongExtra("timer", 0L);
            title = intent.getStringExtra("title");
            String action = intent.getAction();

            // Only the start and stop actions call a method. Play, pause, unknown actions and a
            // null action change nothing beyond the fields read above.
            if (action != null)
                switch (action) {
                    case "ACTION_START_FOREGROUND_SERVICE":
                        showForegroundNotification();
                        break;
                    case "ACTION_PAUSE":
                    case "ACTION_PLAY":
                        // Play and pause have no handling.
                        break;
                    case "ACTION_STOP_FOREGROUND_SERVICE":
                        hideForegroundNotification();
                        break;
                }
        }


        // The default return from Service asks the system to restart the service after it is
        // killed. A restart can bring a null intent, which the intent != null test above already
        // handles.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be used by starting it with intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        // Cancels the timer but leaves the static reference set, so a later
        // hideForegroundNotification or onStartCommand still sees it and cancels it again.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, "My foreground service onCreate().");

        // Posts the notification before any action arrives. A start intent handled afterwards
        // cancels any countdown and posts it again, this time with the intent's timer.
        showForegroundNotification();
    }


}
