/*
 * Wraps one SharedPreferences file with typed put and get helpers that subclasses call with their
 * own keys. Each subclass picks the file name and mode through the constructor. Writes go through
 * apply(), so they land in memory at once and reach disk in the background. A getter that meets a
 * stored value of another type removes the key and returns the default. A setter that throws
 * ClassCastException removes the key and writes again. Objects are stored as JSON strings through
 * JsonUtils and read back through the string path.
 */
package app.history2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.JsonUtils;

public abstract class BasePrefs {
    public static final Companion Companion = new Companion();
    private final SharedPreferences prefs;

    /**
     * Subclasses that pass the same name share one file, as CommonPrefs and VideoPrefs both do
     * with "common", so their key strings must stay distinct.
     */
    public BasePrefs(Context context, String name, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        this.prefs = sharedPreferences;
    }

    protected final void putInt(String key, int value) {
        try {
            this.prefs.edit().putInt(key, value).apply();
        } catch (ClassCastException e) {
            // The retry sits outside the try, so if it throws again the exception reaches the
            // caller.
            remove(key);
            this.prefs.edit().putInt(key, value).apply();
        }
    }

    protected final void putLong(String key, long value) {
        try {
            this.prefs.edit().putLong(key, value).apply();
        } catch (ClassCastException e) {
            remove(key);
            this.prefs.edit().putLong(key, value).apply();
        }
    }

    protected final void putBoolean(String key, boolean value) {
        try {
            this.prefs.edit().putBoolean(key, value).apply();
        } catch (ClassCastException e) {
            remove(key);
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }

    protected final void putString(String key, String value) {
        try {
            this.prefs.edit().putString(key, value).apply();
        } catch (ClassCastException e) {
            remove(key);
            this.prefs.edit().putString(key, value).apply();
        }
    }

    protected final void putObject(String key, Object value) {
        putString(key, JsonUtils.INSTANCE.toJson(value));
    }

    protected final int getInt(String key, int defaultValue) {
        try {
            return this.prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // Removing the mismatched value means later reads of this key return the default
            // without throwing.
            remove(key);
            return defaultValue;
        }
    }

    protected final long getLong(String key, long defaultValue) {
        try {
            return this.prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            remove(key);
            return defaultValue;
        }
    }

    protected final boolean getBoolean(String key, boolean defaultValue) {
        try {
            return this.prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            remove(key);
            return defaultValue;
        }
    }

    protected final String getString(String key, String defaultValue) {
        String result = "";
        try {
            String string = this.prefs.getString(key, defaultValue);
            // Never returns null: with no stored value and a null default the result is "", and
            // the catch path below does the same.
            return string == null ? result : string;
        } catch (ClassCastException e) {
            remove(key);
            if (defaultValue != null) {
                result = defaultValue;
            }
            return result;
        }
    }

    protected final Object getObject(String key, Class cls) {
        // An absent key reaches fromJson as ""; the CommonPrefs callers check the decoded result
        // for null.
        return JsonUtils.INSTANCE.fromJson(getString(key, ""), cls);
    }

    // Drops a value whose stored type does not match the requested one.
    protected final void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
