package com.landarel.hdmsxvideoplayer.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.landarel.hdmsxvideoplayer.utils.AlarmSettings;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class DailyAlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ComponentName receiver = new ComponentName(app, AlarmReceiver.class);

    // Sends BOOT_COMPLETED with the daily time set hoursFromNow from now; checks the one alarm it leaves
    private void bootAndCheckAlarm(int hoursFromNow) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(AlarmSettings.KEY_HOUR, at.get(Calendar.HOUR_OF_DAY))
                .putInt(AlarmSettings.KEY_MINUTE, at.get(Calendar.MINUTE)).commit();
        long now = System.currentTimeMillis();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());
        // the next hour:minute to come, within a day
        long wait = alarm.getTriggerAtMs() - now;
        assertTrue("wait " + wait, wait > -1000 && wait <= AlarmManager.INTERVAL_DAY);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(at.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(at.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));
        assertEquals(0, trigger.get(Calendar.SECOND));
    }

    @Test
    public void bootSetsTheDailyAlarmForTheNextTime() {
        bootAndCheckAlarm(2);
    }

    @Test
    public void bootSetsATimeAlreadyPastForTomorrow() {
        bootAndCheckAlarm(-2);
    }

    @Test
    public void cancelAlarmDisablesTheReceiverAndCancelsItsAlarm() {
        NotificationHelper.scheduleDailyAlarm(app, AlarmReceiver.class, 9, 0);

        NotificationHelper.cancelAlarm(app, AlarmReceiver.class);

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
