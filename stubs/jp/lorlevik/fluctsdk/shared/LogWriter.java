// Stand-in for the fluct ad SDK's log writer (jp.lorlevik.fluctsdk), which no registry serves: writes to logcat.
package jp.lorlevik.fluctsdk.shared;

import android.util.Log;

public class LogWriter {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
