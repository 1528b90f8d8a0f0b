// Stand-in for the AIBeacon SDK's manager (jp.co.bradavio.AIBeaconSDK), which no registry serves.
// A beacon device service is not rebuilt: monitoring starts and stops, and no beacon is ever found.
// A beacon push the SDK's push service hands on is shown as a notification that opens the place's detail.
package jp.co.bradavio.AIBeaconSDK;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

    /** Reloads saved settings (nothing is saved by this stand-in) and keeps the application context. */
    public static void restore(Context context) {
        AIBeaconApplication.attach(context);
    }

    /** Shows a beacon push (title, message, smallIconId); a tap asks the SDK's service for the place's detail. */
    public static void showNotificationBar(Context context, Bundle options) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("AIBeaconSDK", "AIBeacon", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent detail = new Intent(context, AINotificationService.class).setAction(AINotificationService.ACTION_SHOW_DETAIL)
                .putExtra("placeId", options.getString("placeId")).putExtra("num", options.getInt("num"));
        int icon = options.getInt("smallIconId");
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, "AIBeaconSDK") : new Notification.Builder(context);
        manager.notify(options.getString("placeId"), options.getInt("num"), builder
                .setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(options.getString("title"))
                .setContentText(options.getString("message"))
                .setContentIntent(PendingIntent.getService(context, 0, detail, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build());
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
