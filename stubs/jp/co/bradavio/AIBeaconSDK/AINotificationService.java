// Stand-in for the AIBeacon SDK's notification service (jp.co.bradavio.AIBeaconSDK), which no registry
// serves. The SDK's place detail (content from its server) is not rebuilt: a detail request is logged
// and the service stops.
package jp.co.bradavio.AIBeaconSDK;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AINotificationService extends Service {
    static final String ACTION_SHOW_DETAIL = "jp.co.bradavio.AIBeaconSDK.action.SHOW_DETAIL";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SHOW_DETAIL.equals(intent.getAction())) {
            AILog.d("show detail: placeId = " + intent.getStringExtra("placeId") + ", num = " + intent.getIntExtra("num", 0));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
