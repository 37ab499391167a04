package www.lvchehui.com.carteam.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

/**
 * Moves the values older versions kept in the default SharedPreferences into SharedPrefsStore.
 * A key already in the store keeps its value. The old file is emptied afterwards, so later calls
 * find nothing to move.
 */
public class PreferencesMigrator {

    @SuppressWarnings("unchecked")
    public static void migrate(Context context) {
        SharedPreferences old = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, ?> values = old.getAll();
        if (values.isEmpty()) {
            return;
        }
        SharedPreferences store = SharedPrefsStore.getInstance().getPreferences();
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (store.contains(key)) {
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        editor.apply();
        old.edit().clear().apply();
    }
}
