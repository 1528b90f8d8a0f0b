// Stand-in for the AIBeacon SDK's utilities (jp.co.bradavio.AIBeaconSDK), which no registry serves:
// map, list, bundle and JSON conversions, gzip, the app's name, the SDK's build flags and the FCM token it keeps.
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AIUtils {
    private static final String PREFS = "AIBeaconSDK";
    private static final String KEY_FCM_TOKEN = "fcmRegistrationToken";

    private AIUtils() {
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** A copy of the map with string keys, or null when obj is no map. */
    static HashMap<String, Object> objectToHashMap(Object obj) {
        return objectToHashMap(obj, null);
    }

    static HashMap<String, Object> objectToHashMap(Object obj, HashMap<String, Object> defaultValue) {
        if (!(obj instanceof Map)) {
            return defaultValue;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return map;
    }

    static List<Object> objectToList(Object obj) {
        return obj instanceof List ? new ArrayList<Object>((List<?>) obj) : null;
    }

    /** JSON objects become HashMaps and arrays ArrayLists, all the way down; JSON null becomes null. */
    static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    static List<Object> jsonToList(JSONArray json) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            list.add(fromJson(json.get(i)));
        }
        return list;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return jsonToList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    static void putToBundle(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }

    static void putToBundle(Bundle bundle, String key, int value) {
        bundle.putInt(key, value);
    }

    static String getStringFromMap(Map<String, String> map, String key, String defaultValue) {
        String value = map == null ? null : map.get(key);
        return value != null ? value : defaultValue;
    }

    /** The value as a decimal number, or defaultValue when it is missing or no number. */
    static int getIntFromMap(Map<String, String> map, String key, int defaultValue) {
        try {
            return Integer.parseInt(getStringFromMap(map, key, ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The app's label, or defaultName when it has none. */
    static String getAppName(Context context, String defaultName) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null || label.length() == 0 ? defaultName : label.toString();
    }

    /** A boolean field of the SDK's BuildConfig; false when the class or field is missing. */
    static boolean getBuildConfigBoolean(String name) {
        try {
            return Class.forName("jp.co.bradavio.AIBeaconSDK.BuildConfig").getField(name).getBoolean(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    static boolean exitstsClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Runs the callable on a new thread and waits for it to end. */
    static void performSyncOnOtherThread(final AICallbacks.Callable callable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                callable.call();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static byte[] compressGzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(data);
        gzip.close();
        return bytes.toByteArray();
    }

    /** Keeps the token in the SDK's preferences (none before the manager is restored with a context). */
    static void storeFcmRegistrationToken(String token) {
        Context context = AIBeaconApplication.applicationContext;
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_FCM_TOKEN, token).apply();
        }
    }
}
