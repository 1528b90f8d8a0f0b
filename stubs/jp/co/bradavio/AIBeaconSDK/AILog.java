// Stand-in for the AIBeacon SDK's logger (jp.co.bradavio.AIBeaconSDK), which no registry serves.
// Writes to the Android log under the tag "AIBeaconSDK", each line after the method that logged it.
package jp.co.bradavio.AIBeaconSDK;

import android.util.Log;

final class AILog {
    private static final String TAG = "AIBeaconSDK";

    private AILog() {
    }

    static void d(String message) {
        Log.d(TAG, caller(0) + message);
    }

    /** depth counts the frames above the caller whose method is named; below 0 names none. */
    static void d(String message, int depth) {
        Log.d(TAG, caller(depth) + message);
    }

    static void w(String message, int depth) {
        Log.w(TAG, caller(depth) + message);
    }

    private static String caller(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (depth < 0 || 2 + depth >= stack.length) {
            return "";
        }
        StackTraceElement frame = stack[2 + depth];
        String className = frame.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + frame.getMethodName() + ": ";
    }
}
