package com.landarel.hdmsxvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AlarmSettings {
    public static final String KEY_HOUR = "alarm_hour";
    public static final String KEY_MINUTE = "alarm_minute";
    // The daily notification comes at 9:00 until another time is kept
    static final int DEFAULT_HOUR = 9;
    static final int DEFAULT_MINUTE = 0;

    private final SharedPreferences preferences;

    public AlarmSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getHour() {
        return preferences.getInt(KEY_HOUR, DEFAULT_HOUR);
    }

    public int getMinute() {
        return preferences.getInt(KEY_MINUTE, DEFAULT_MINUTE);
    }
}
