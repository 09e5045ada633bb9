/*
 * Posts a notification showing an unread count and tries to pass that count to the launcher badge.
 * Intents run on the IntentService worker thread. Each one reads "badgeCount", cancels the
 * notification posted under the current id and posts a new one under the next id, so the latest
 * one replaces it. On Android O and later a channel is created first. Both posting paths try to
 * set a message count on an "extraNotification" field by reflection, and they share the
 * notificationId counter.
 */
package manage.breathe.com.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.AppUtils;

public class BadgeIntentService extends IntentService {

    private static final String NOTIFICATION_CHANNEL = "me.leolin.shortcutbadger.example";
    private NotificationManager mNotificationManager;
    /**
     * Counter shared by both posting paths. onHandleIntent increments it before notifying, while
     * setNotificationBadge increments it after.
     */
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra yields a count of 0, which still posts a notification.
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            // Example: the first intent cancels id 0 (nothing posted yet), bumps the id to 1 and
            // posts under 1. The next intent cancels 1 and posts under 2.
            mNotificationManager.cancel(notificationId);
            notificationId++;
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher_icon)
                    .setContentTitle(AppUtils.getAppName(this))
                    .setContentText(getString(R.string.ninyou) + " " + badgeCount + " " + getString(R.string.tiao_message))
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists adds no second channel, so running
                // this on every intent leaves just one.
                setupNotificationChannel();
                builder.setChannelId(NOTIFICATION_CHANNEL);
            }

            Notification notification = builder.build();

            // 部分厂商（如小米）通过反射设置角标数量
            try {
                // If the Notification has no such field, or its object lacks setMessageCount, the
                // exception is swallowed and the notification is posted without the count.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, badgeCount);
            } catch (Exception e) {
            }
            mNotificationManager.notify(notificationId, notification);
        }
    }

    private void setupNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(
                NOTIFICATION_CHANNEL,
                getString(R.string.biao_message),
                NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * The manager comes from the passed context, but the title and text are read through this
     * service's own getString. Returns false only when no manager is available.
     */
    public boolean setNotificationBadge(int count, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(manager == null){
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }

        // Tapping opens MainActivity. With request code 0 and flags 0, an existing matching
        // PendingIntent is reused as is.
        PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        // setNumber carries the count to launchers that read it from the notification, on the
        // "badge" channel created above.
        Notification notification = new NotificationCompat.Builder(context, "badge")
                .setContentTitle(AppUtils.getAppName(this))
                .setContentText(getString(R.string.ninyou) + " " + count + " " + getString(R.string.tiao_message))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_icon))
                .setSmallIcon(R.mipmap.ic_launcher_icon)
                .setAutoCancel(true)
                .setContentIntent(activity)
                .setChannelId("badge")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();

        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts under the current id, then advances the counter, so the next post from either path
        // uses a new id.
        manager.notify(notificationId++, notification);
        return true;
    }
}
