// Stand-in for the fluct ad SDK's log event (jp.lorlevik.fluctsdk), which no registry serves: its values stay
// changeable until a recorder copies them.
package jp.lorlevik.fluctsdk.shared.logevent;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogEvent {
    public final Map<String, String> values = new LinkedHashMap<>();

    public ImmutableLogEvent copyAsImmutable() {
        return new ImmutableLogEvent(values);
    }
}
