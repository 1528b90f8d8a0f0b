/*
 * Receives FCM callbacks for the SDK and turns accepted data messages into notifications.
 * onMessageReceived first drops any message whose sender differs from the sender ID given by
 * AIFCMHelper.getSenderId. It then restores AIBeaconManager and stops if push notifications are
 * off. Otherwise it copies message, placeId and num from the data map into a Bundle. It shows a
 * notification-bar entry when the app is in the background, or starts AINotificationService to
 * show the detail otherwise. onNewToken persists refreshed tokens; the other callbacks only log.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AIFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AILog.d("invoke");
        AILog.d("remoteMessage = " + remoteMessage);

        String fcmSenderId = AIFCMHelper.getSenderId();
        String from = remoteMessage.getFrom();

        AILog.d("fcmSenderId = " + fcmSenderId);
        AILog.d("from = " + from);

        // All three checks must pass. For example, a sender ID of 123 and a from of 123 continue,
        // while a from of 456, or an empty value on either side, ends processing here.
        if (AIUtils.isEmpty(fcmSenderId) || AIUtils.isEmpty(from) || !fcmSenderId.equals(from)) {
            AILog.d("FCM Sender ID is not match");
            if (AIBeaconManager.sharedInstance().isDebugEnabled) {
                AILog.w("[DEBUG] FCM Sender ID is not match.", -1);
            }
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        AILog.d("data = " + data);

        AILog.d("restore AIBeaconManager");
        // Restored from the application context before sharedInstance is read, so the flags
        // checked below come from the restored manager.
        AIBeaconManager.restore(AIBeaconApplication.applicationContext);
        AIBeaconManager manager = AIBeaconManager.sharedInstance();
        AILog.d("AIBeaconManager.sharedInstance = " + manager);
        if (!manager.isPushNotificationEnabled) {
            AILog.d("push notification is disabled");
            return;
        }

        Bundle bundle = new Bundle();
        // Absent keys fall back to defaults: an empty message and placeId, and a num of 0.
        AIUtils.putToBundle(bundle , "message", AIUtils.getStringFromMap(data, "message", ""));
        String placeId = AIUtils.getStringFromMap(data, "placeId", "");
        AIUtils.putToBundle(bundle, "placeId", placeId);
        int num = AIUtils.getIntFromMap(data, "num", 0);
        AIUtils.putToBundle(bundle, "num", num);

        String appName = AIUtils.getAppName(this, "AIBeacon");
        AILog.d("appName = " + appName);
        AIBeaconApplication.AppStatus appStatus = AIBeaconApplication.getAppStatus();
        AILog.d("appStatus = " + appStatus);

        // Any status other than BACKGROUND takes the foreground branch.
        if (appStatus == AIBeaconApplication.AppStatus.BACKGROUND) {
            AILog.d("is background");
            AIUtils.putToBundle(bundle, "title", appName);
            AIUtils.putToBundle(bundle, "smallIconId", manager.notificationSmallIconId);
            AILog.d("options = " + bundle);
            AIBeaconManager.showNotificationBar(this, bundle);
        } else {
            AILog.d("is foreground");
            // The foreground intent carries only placeId and num; the message text is not passed
            // on.
            Bundle intentOptions = new Bundle();
            AIUtils.putToBundle(intentOptions, "placeId", placeId);
            AIUtils.putToBundle(intentOptions, "num", num);
            AILog.d("extras = " + intentOptions);
            Intent notificationIntent = new Intent(this, AINotificationService.class);
            notificationIntent.setAction(AINotificationService.ACTION_SHOW_DETAIL);
            notificationIntent.putExtras(intentOptions);
            AILog.d("notificationIntent = " + notificationIntent);
            startService(notificationIntent);
        }
    }

    @Override
    public void onDeletedMessages() {
        AILog.d("invoke");
    }

    @Override
    public void onMessageSent(String msgId) {
        AILog.d("invoke");
        AILog.d("msgId = " + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        AILog.d("invoke");
        AILog.d("msgId = " + msgId);
        AILog.d("exception = " + exception);
    }

    @Override
    public void onNewToken(String token) {
        AILog.d("invoke");
        AILog.d("token = " + token);

        // Saves each new token through AIUtils so that the stored registration token follows
        // Firebase's rotation.
        AIUtils.storeFcmRegistrationToken(token);
    }
}
