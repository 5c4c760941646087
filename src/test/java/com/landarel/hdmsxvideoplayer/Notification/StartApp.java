/*
 * Drives the whole flow under Robolectric and prints each stage: boot schedules the alarm; firing
 * it posts a notification from the server's data; tapping it opens NotificationActivity, whose
 * details and download link are printed. AlarmReceiverTest shares its static helpers through a
 * static import. point() must run before the broadcast so the app's requests reach the local
 * server.
 */
package com.landarel.hdmsxvideoplayer.Notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import com.landarel.hdmsxvideoplayer.Notification.activity.NotificationActivity;
import com.landarel.hdmsxvideoplayer.R;

import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import server.NotificationServer;

// The start, not a test: plays Android, the app's host, against the notification-server replacement serving
// the sample in stubs/ or the folder given as -Dpromo.data=FOLDER. Run: mvn -B test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    // Runs the main looper until done, for the given time at most
    static boolean until(BooleanSupplier done, long millis) throws InterruptedException {
        // Checks done before each pass; each pass advances the looper by 250 ms, then sleeps 20 ms
        // of real time so background work can progress. The millis limit is real time, so until(()
        // -> false, 1000) is a pause of about a second.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The final check decides the result, so a condition met right at the deadline still
        // counts.
        return done.getAsBoolean();
    }

    static List<Notification> posted(Context context) {
        // Every notification posted to the shadow manager, in posting order.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    // Taps the notification: the intent it starts
    static Intent tap(Notification notification) throws Exception {
        // Fires the notification's PendingIntent, then runs the looper so the start is recorded.
        // If nothing started, the result is null.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(NotificationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The data folder defaults to SAMPLE, a relative path resolved against the working
        // directory.
        NotificationServer server = new NotificationServer(Path.of(System.getProperty("promo.data", NotificationServer.SAMPLE.toString())));
        server.point();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes boot scheduled an alarm; the print below reads it directly.
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The interval in ms divided by 3600000 ms per hour; INTERVAL_DAY, 86400000, prints 24 h.
        System.out.println("Boot: daily alarm at " + new Date(alarm.getTriggerAtMs()) + ", every " + alarm.getIntervalMs() / 3600000 + " h");

        // Fires the alarm's PendingIntent now instead of waiting for its trigger time.
        alarm.operation.send();
        if (!until(() -> !posted(app).isEmpty(), 10000)) {
            System.out.println("Alarm fired: no notification posted");
        } else {
            Notification notification = posted(app).get(0);
            System.out.println("Notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " - " + notification.extras.get(Notification.EXTRA_TEXT));
            Intent intent = tap(notification);
            for (String key : intent.getExtras().keySet()) {
                System.out.println("  extra " + key + " = " + intent.getStringExtra(key));
            }
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
            ImageView promo = activity.findViewById(R.id.promo);
            ImageView logo = activity.findViewById(R.id.logo);
            // The result is ignored; the print below reports whether each image loaded.
            until(() -> promo.getDrawable() != null && logo.getDrawable() != null, 10000);
            System.out.println("Screen: " + text(activity, R.id.appName) + " - " + text(activity, R.id.appDesc) + ", rated "
                    + ((RatingBar) activity.findViewById(R.id.rating)).getRating() + "/5, " + text(activity, R.id.download) + " downloads; images loaded: promo "
                    + (promo.getDrawable() != null) + ", logo " + (logo.getDrawable() != null));
            activity.findViewById(R.id.download_icon).performClick();
            System.out.println("Download tapped: opens " + shadowOf(activity).getNextStartedActivity().getData());
        }
        server.stop();
    }
}
