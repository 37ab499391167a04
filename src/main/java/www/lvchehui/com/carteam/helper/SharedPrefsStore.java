/*
 * Wraps one private SharedPreferences file behind a lazily created singleton built from the
 * application context. Reads pass straight through with the caller's default; each write opens its
 * own editor and uses apply, so the change is visible in memory at once and reaches disk
 * asynchronously.
 */
package www.lvchehui.com.carteam.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import www.lvchehui.com.carteam.app.App;

/**
 * The app's one key-value store, kept in the SharedPreferences file {@link #NAME}.
 */
public class SharedPrefsStore {

    static final String NAME = "carteam_prefs";
    private static SharedPrefsStore instance;
    private final SharedPreferences prefs;

    private SharedPrefsStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsStore getInstance() {
        if (instance == null) {
            instance = new SharedPrefsStore(App.getContext());
        }
        return instance;
    }

    /**
     * Package-private so PreferencesMigrator can check keys and batch its edits on the raw
     * preferences.
     */
    SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getStringOrEmpty(String key) {
        // A missing key and a stored null both come back as the empty string, never null.
        String value = getString(key, "");
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        // Removing the key instead of storing null means a later getString returns the caller's
        // default.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Also wipes the flags kept by AppPrefs and AutoPlayPrefs, since they live in this file.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
