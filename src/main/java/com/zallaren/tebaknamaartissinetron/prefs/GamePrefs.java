/*
 * Keeps three values in one private SharedPreferences file through static getters and setters;
 * each call fetches the file from the context it is given.
 */
package com.zallaren.tebaknamaartissinetron.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept between launches: how often the game was left, whether it was rated, and the
 * highest category position that can be played.
 */
public class GamePrefs {
    private static final String PREFS_NAME = "game_prefs";
    private static final String KEY_OPEN_COUNT = "open_count";
    private static final String KEY_RATED = "rated";
    private static final String KEY_UNLOCKED_LEVEL = "unlocked_level";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getOpenCount(Context context) {
        // Returns 0 until a count has been stored.
        return getPrefs(context).getInt(KEY_OPEN_COUNT, 0);
    }

    public static void setOpenCount(Context context, int count) {
        // apply writes to disk in the background and reports no failure; the new value can be read
        // back at once.
        getPrefs(context).edit().putInt(KEY_OPEN_COUNT, count).apply();
    }

    public static boolean isRated(Context context) {
        return getPrefs(context).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        getPrefs(context).edit().putBoolean(KEY_RATED, rated).apply();
    }

    public static int getUnlockedLevel(Context context) {
        // Starts at 0; this class only reads this key and never writes it.
        return getPrefs(context).getInt(KEY_UNLOCKED_LEVEL, 0);
    }
}
