// Stand-in for the fluct ad SDK's fixed copy of a log event (jp.lorlevik.fluctsdk), which no registry serves.
package jp.lorlevik.fluctsdk.shared.logevent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImmutableLogEvent {
    public final Map<String, String> values;

    ImmutableLogEvent(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
