package app.config

import android.util.Log
import timber.log.Timber

/**
 * The log tree planted at start: warnings and errors go to the crash reporter's log. No crash
 * reporting service is in this build, so they are written to the Android log under its tag.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Crashlytics", if (t != null) message + '\n' + Log.getStackTraceString(t) else message)
    }
}
