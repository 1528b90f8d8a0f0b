// Stand-in for the fluct ad SDK's log-event sender (jp.lorlevik.fluctsdk), which no registry serves. The ad
// network's log server is not rebuilt: nothing is sent, and each batch comes back as one unsent outcome.
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.logevent.ImmutableLogEvent;
import util.SendOutcome;

public class LogEventSender<T> {
    public LogEventSender(Context context, LogWriter logcat) {
    }

    public List<SendOutcome<T>> send(List<T> events) {
        return Collections.singletonList(new SendOutcome<>(null, events));
    }

    public static boolean isSuccess(SendOutcome.Response response) {
        return response != null && response.code >= 200 && response.code < 300;
    }

    public static String describeSent(int count, String endpoint) {
        return "sent " + count + " LogEvents to " + endpoint;
    }

    public static String describe(ImmutableLogEvent event) {
        return "LogEvent " + event.values;
    }
}
