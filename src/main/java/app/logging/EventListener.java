/*
 * Receives named events with Bundle parameters, time spent, errors and screen names.
 */
package app.logging;

import android.os.Bundle;

public interface EventListener {
    void logEvent(String name, Bundle params);

    void onTimeSpent(long time);

    void onError(Exception e);

    void onScreen(String screen);
}
