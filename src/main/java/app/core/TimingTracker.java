/*
 * Provides named stopwatches kept in one static map keyed by tag, plus a record of a single
 * captured stack frame. All state is static and shared by every caller. A measurement needs
 * startTimer and then stopTimer with the same tag. Each capture overwrites the previously stored
 * frame.
 */
package app.core;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TimingTracker {
    private static StackTraceElement callerStackTrace;
    public static final TimingTracker INSTANCE = new TimingTracker();
    /**
     * Maps each running tag to the Calendar taken when its timer started.
     */
    private static HashMap timers = new HashMap();

    private TimingTracker() {
    }

    public static StackTraceElement getCallerStackTrace() {
        return callerStackTrace;
    }

    public static boolean hasTimer(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return timers.containsKey(tag);
    }

    // Returns the elapsed milliseconds since startTimer and removes the timer.
    public static float stopTimer(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Calendar calendar = (Calendar) timers.get(tag);
        if (calendar != null) {
            // Elapsed milliseconds as a float; a start at 1000 ms and a stop at 1250 ms gives
            // 250.0.
            float timeInMillis = Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis();
            Calendar calendar2 = (Calendar) timers.remove(tag);
            return timeInMillis;
        }
        // Returns 0 for a tag that was never started or was already stopped.
        return 0.0f;
    }

    public static void startTimer(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Starting a tag that is already running keeps its original start time.
        if (!hasTimer(tag)) {
            HashMap hashMap = timers;
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
            hashMap.put(tag, now);
        }
    }

    public static void captureCallerStackTrace() {
        // The index is fixed at 3, so this must be called directly from the code being traced;
        // calling it through another helper shifts the captured frame by one.
        callerStackTrace = Thread.currentThread().getStackTrace()[3];
    }

    /**
     * The same capture under the names the screens call; each reads frame 3 itself, so the frame is
     * that of its own caller's caller.
     */
    public static void trace() {
        callerStackTrace = Thread.currentThread().getStackTrace()[3];
    }

    public static void logCaller() {
        callerStackTrace = Thread.currentThread().getStackTrace()[3];
    }
}
