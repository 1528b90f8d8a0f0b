// Stand-in for the AIBeacon SDK's manager (jp.co.bradavio.AIBeaconSDK), which no registry serves.
// A beacon device service is not rebuilt: monitoring starts and stops, and no beacon is ever found.
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.os.Bundle;

public final class AIBeaconManager {

    private static final AIBeaconManager INSTANCE = new AIBeaconManager();

    public String appId;
    public String apiKey;
    public boolean isDebugEnabled;
    public boolean isPushNotificationEnabled;
    public int notificationSmallIconId;
    private boolean monitoring;

    private AIBeaconManager() {
    }

    public static AIBeaconManager sharedInstance() {
        return INSTANCE;
    }

    /** Reloads saved settings; nothing is saved by this stand-in. */
    public static void restore(Context context) {
    }

    /** Would show a beacon push; no beacon push arrives here. */
    public static void showNotificationBar(Context context, Bundle options) {
    }

    public void startAiBeaconMonitoring() {
        monitoring = true;
    }

    public void stopAiBeaconMonitoring() {
        monitoring = false;
    }

    public boolean isMonitoring() {
        return monitoring;
    }
}
