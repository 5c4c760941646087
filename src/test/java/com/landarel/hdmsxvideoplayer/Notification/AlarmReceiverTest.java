/*
 * Robolectric tests of the daily promo notification. A boot broadcast must enable AlarmReceiver
 * and schedule one daily RTC_WAKEUP alarm at the time in AlarmSettings, and cancelAlarm must undo
 * both. When the receiver fires with NotificationServer as the HTTP proxy, it must post one
 * notification; tapping it opens NotificationActivity with the first app's fields as extras. Empty
 * or incomplete data, or no network, must post nothing. Each test first clears
 * NotificationHelper's static manager and ends by stopping the server that fireAlarm started.
 */
package com.landarel.hdmsxvideoplayer.Notification;

import static com.landarel.hdmsxvideoplayer.Notification.StartApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.widget.*;

import com.landarel.hdmsxvideoplayer.Notification.activity.NotificationActivity;
import com.landarel.hdmsxvideoplayer.Notification.model.PromoApp;
import com.landarel.hdmsxvideoplayer.R;
import com.landarel.hdmsxvideoplayer.utils.AlarmSettings;

import java.nio.file.*;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import server.NotificationServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ComponentName receiver = new ComponentName(app, AlarmReceiver.class);
    /**
     * Set by fireAlarm and stopped in stopServer after each test, so no server or port outlives
     * its test.
     */
    private NotificationServer server;

    @Before
    public void forgetManagerOfEarlierTest() throws Exception {
        // notificationManager is a static field, so it outlives a test; setting it to null by
        // reflection stops a manager from an earlier test being reused here.
        var field = NotificationHelper.class.getDeclaredField("notificationManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    // BOOT_COMPLETED with the daily time set hoursFromNow from now leaves one alarm at the next such time
    private void bootAndCheckAlarm(int hoursFromNow) {
        // at is now plus hoursFromNow; at 14:37, +2 stores 16:37, still ahead today, and -2 stores
        // 12:37, already past, so that alarm belongs tomorrow.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(AlarmSettings.KEY_HOUR, at.get(Calendar.HOUR_OF_DAY))
                .putInt(AlarmSettings.KEY_MINUTE, at.get(Calendar.MINUTE)).commit();
        // now is read after storing the time and before the broadcast, so the trigger can be
        // measured from it.
        long now = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Runs the queued boot broadcast so the receiver schedules the alarm before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());
        long wait = alarm.getTriggerAtMs() - now;
        // The trigger must lie from about now (with a second of slack below) up to one day ahead.
        // For 12:37 at 14:37, today's 12:37 gives about -2 h and fails; tomorrow's gives about +22
        // h and passes.
        assertTrue(wait > -1000 && wait <= AlarmManager.INTERVAL_DAY);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        // Compares minutes of the day, for example 16*60+37 = 997, so only the time is checked,
        // not the date.
        assertEquals(at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE), trigger.get(Calendar.HOUR_OF_DAY) * 60 + trigger.get(Calendar.MINUTE));
    }

    @Test
    public void bootSetsTheDailyAlarmForTheNextTimeTomorrowWhenPast() {
        bootAndCheckAlarm(2);
        // The second boot also asserts exactly one scheduled alarm, so rescheduling must replace
        // the first alarm rather than add another.
        bootAndCheckAlarm(-2);
    }

    @Test
    public void cancelAlarmDisablesTheReceiverAndCancelsItsAlarm() {
        NotificationHelper.scheduleDailyAlarm(app, AlarmReceiver.class, 9, 0);
        NotificationHelper.cancelAlarm(app, AlarmReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    private void fireAlarm(Path data) throws Exception {
        // point() sets JVM-wide proxy properties, so the app's HTTP requests reach this server;
        // the broadcast is explicit to AlarmReceiver, and the looper runs later inside until.
        server = new NotificationServer(data);
        server.point();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
    }

    @Test
    public void alarmPostsPromoWhoseTapOpensTheStorePage() throws Exception {
        fireAlarm(NotificationServer.SAMPLE);
        // Polls for up to 10 s while idling the main looper, since posting follows the server's
        // reply.
        assertTrue(until(() -> posted(app).size() == 1, 10000));
        Notification notification = posted(app).get(0);
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        assertEquals(3, PromoApp.getApps().size());
        // The title must match the name and description of one of the sample's three apps; title
        // is also the failure message.
        assertTrue(title, PromoApp.getApps().stream().anyMatch(p -> p.getName().equals(title) && p.getDescription().equals(text)));

        Intent intent = tap(notification);
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject first = new JSONObject(Files.readString(NotificationServer.SAMPLE.resolve("admin/notification_api.php")))
                .getJSONArray("application_data").getJSONObject(0);
        // The tap intent holds exactly eight extras, each the first application_data entry's
        // string under the same key.
        assertEquals(8, intent.getExtras().size());
        for (String key : intent.getExtras().keySet()) {
            assertEquals(first.getString(key), intent.getStringExtra(key));
        }

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        ImageView promo = activity.findViewById(R.id.promo);
        ImageView logo = activity.findViewById(R.id.logo);
        // The screen loads both images from the server, so the text checks wait until both
        // drawables are set.
        assertTrue(until(() -> promo.getDrawable() != null && logo.getDrawable() != null, 10000));
        // These expected values come from the sample data's first entry.
        assertEquals("MAX Player", text(activity, R.id.appName));
        assertEquals("4K HD Video Player All Format", text(activity, R.id.appDesc));
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals("10M+", text(activity, R.id.download));
        // Both icons must open the same store page.
        for (int icon : new int[]{R.id.download_icon, R.id.playstore_icon}) {
            activity.findViewById(icon).performClick();
            assertEquals(Uri.parse("market://details?id=com.example.maxplayer"), shadowOf(activity).getNextStartedActivity().getData());
        }
    }

    @Test
    public void emptyOrIncompleteApplicationDataPostsNothing() throws Exception {
        // Two cases: an empty array, and an entry that has only a name.
        for (String items : new String[]{"[]", "[{\"name\":\"player\"}]"}) {
            // Creates a temporary root containing admin/; getParent returns the root, which is the
            // folder the server serves.
            Path data = Files.createDirectories(Files.createTempDirectory("promo").resolve("admin")).getParent();
            Files.writeString(data.resolve("admin/notification_api.php"), "{\"application_data\":" + items + "}");
            fireAlarm(data);
            assertTrue(until(() -> server.requests == 1, 10000));
            // until(() -> false) always runs the full second, giving a late post time to appear
            // before the check.
            until(() -> false, 1000);
            assertTrue(posted(app).isEmpty());
            // Stopped here because the next pass creates a new server; @After stops only the last
            // one.
            server.stop();
        }
    }

    @Test
    public void offlineSendsNoRequest() throws Exception {
        // With no active network, ConnectivityChecker reports offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fireAlarm(NotificationServer.SAMPLE);
        until(() -> false, 1000);
        // After a second of looper time, the server must still have seen no request.
        assertEquals(0, server.requests);
        assertTrue(posted(app).isEmpty());
    }
}
