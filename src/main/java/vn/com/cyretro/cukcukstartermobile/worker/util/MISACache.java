/*
 * Keeps a process-wide key/value store of strings, ints and booleans in one private
 * SharedPreferences file. The single instance holds no preferences object itself: each call looks
 * the file up again through MyApplication. Every write is a one-key edit saved with apply().
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;
import android.content.SharedPreferences;

import vn.com.cyretro.cukcukstartermobile.base.MyApplication;

/**
 * Bộ nhớ đệm key/value của ứng dụng (SharedPreferences)
 */
public class MISACache {

    private static final String PREF_NAME = "MISACache";

    private static MISACache instance;

    private MISACache() {
    }

    /**
     * Creates the one instance lazily; synchronized so two threads can't each build one.
     */
    public static synchronized MISACache getInstance() {
        if (instance == null) {
            instance = new MISACache();
        }
        return instance;
    }

    /**
     * Read from the current application on every call, so a new application (a new test) gets its
     * own store.
     */
    private SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return null khi chưa có giá trị
     */
    public String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // following getString already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns 0 both for a stored 0 and for a missing key, so the two can't be told apart;
     * getBoolean follows the same rule with false.
     */
    public int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void clearValue(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
