/*
 * Reads the daily alarm's hour and minute from the default SharedPreferences under KEY_HOUR and
 * KEY_MINUTE. Nothing here writes them.
 */
package com.landarel.hdmsxvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// The daily notification's time, kept in the app's preferences; 9:00 until another is kept
public class AlarmSettings {
    /**
     * These keys are public so other code can store the time; AlarmReceiverTest writes ints under
     * them.
     */
    public static final String KEY_HOUR = "alarm_hour";
    public static final String KEY_MINUTE = "alarm_minute";
    private final SharedPreferences preferences;

    public AlarmSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the stored int as it is, with no range check.
     */
    public int getHour() {
        return preferences.getInt(KEY_HOUR, 9);
    }

    public int getMinute() {
        return preferences.getInt(KEY_MINUTE, 0);
    }
}
