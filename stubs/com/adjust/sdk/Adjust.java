// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served): attribution analytics.
// Nothing is sent anywhere; events are kept in memory for the process only.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> tracked = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        tracked.add(event);
    }
}
