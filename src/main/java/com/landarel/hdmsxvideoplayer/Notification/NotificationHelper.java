/*
 * Arms, disarms and acts on a daily alarm and builds the notification it leads to.
 * scheduleDailyAlarm first calls cancelAlarm, which disables the receiver component and cancels
 * the matching broadcast PendingIntent. It then re-enables the component and registers an inexact
 * repeating wake-up alarm under the same request code 100. showNotification builds a notification
 * whose tap opens the given activity class with the eight AppInfo fields as extras, and on Android
 * O and later it creates the channel if absent. The NotificationManager is cached in a static
 * field after the first call.
 */
package com.landarel.hdmsxvideoplayer.Notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.landarel.hdmsxvideoplayer.R;
import com.landarel.hdmsxvideoplayer.model.AppInfo;

import java.util.Calendar;

public class NotificationHelper {
    private static NotificationManager notificationManager;

    /**
     * This method and scheduleDailyAlarm build the same Intent with request code 100, so the
     * PendingIntent retrieved here matches the one the alarm was registered with, and cancelling
     * it removes that alarm.
     */
    public static void cancelAlarm(final Context context, Class<?> cls) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // Disable the receiver component so it is no longer triggered
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself as well means a later getBroadcast creates a fresh
        // one.
        pendingIntent.cancel();

    }

    public static void scheduleDailyAlarm(final Context context, Class<?> cls, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        // Create a Calendar object with hour and minute value
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // Must run before the receiver is enabled below, since cancelAlarm leaves the component
        // disabled.
        NotificationHelper.cancelAlarm(context, cls);
        // Example: for hour 9 and minute 30 at 10:00, today's 9:30 has passed, so the first
        // trigger moves to 9:30 tomorrow; at 8:00 it stays today.
        if (calendar.before(calendarNow))
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);


        Intent alarmIntent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Inexact repeating lets the system shift delivery to batch alarms, so the daily trigger
        // lands near the chosen time, not exactly on it.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * appInfo must not be null, since both branches read all eight of its fields into extras.
     */
    public static void showNotification(Context context, Class<?> cls, String title, String message, AppInfo appInfo) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder notificationBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is created only once; its visible name is the title passed on that first
            // call, and later titles do not rename it.
            NotificationChannel mChannel = notificationManager.getNotificationChannel("my_channel_01");
            if (mChannel == null) {
                //if channel not exist then create channel
                mChannel = new NotificationChannel("my_channel_01", title, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationManager.createNotificationChannel(mChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, "my_channel_01");


            Intent myIntent = new Intent(context, cls);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            myIntent.putExtra("name", appInfo.getName());
            myIntent.putExtra("app_name", appInfo.getAppName());
            myIntent.putExtra("package_name", appInfo.getPackageName());
            myIntent.putExtra("short_disc", appInfo.getShortDisc());
            myIntent.putExtra("logo", appInfo.getLogo());
            myIntent.putExtra("promo", appInfo.getPromo());
            myIntent.putExtra("download", appInfo.getDownload());
            myIntent.putExtra("rate", appInfo.getRate());

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(cls);
            stackBuilder.addNextIntent(myIntent);
            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with this call's, so only the latest AppInfo reaches the activity.
            PendingIntent pending = PendingIntent.getActivity(context, 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(message);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setColor(Color.WHITE);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pending);
            notificationBuilder.setTicker(title);
            notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before O the channel id is ignored, and setPriority below decides how prominently
            // the notification is shown.
            notificationBuilder = new NotificationCompat.Builder(context, "my_channel_01");


            Intent myIntent = new Intent(context, cls);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            myIntent.putExtra("name", appInfo.getName());
            myIntent.putExtra("app_name", appInfo.getAppName());
            myIntent.putExtra("package_name", appInfo.getPackageName());
            myIntent.putExtra("short_disc", appInfo.getShortDisc());
            myIntent.putExtra("logo", appInfo.getLogo());
            myIntent.putExtra("promo", appInfo.getPromo());
            myIntent.putExtra("download", appInfo.getDownload());
            myIntent.putExtra("rate", appInfo.getRate());

            PendingIntent pending = PendingIntent.getActivity(context, 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentText(message);
            notificationBuilder.setColor(Color.WHITE);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pending);
            notificationBuilder.setTicker(title);
            notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notification = notificationBuilder.build();
        // A fixed id of 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notification);
    }
}
