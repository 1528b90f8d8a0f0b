/*
 * Builds pushes as RemoteMessage objects from a Bundle and passes them straight to
 * AIFirebaseMessagingService.onMessageReceived. HostRunner starts the app with its content
 * providers and application, as on a device. With the app in the foreground from Screen.launch, a
 * push from sender "0" should start AINotificationService with ACTION_SHOW_DETAIL and the place
 * extras, and one from "999" should start nothing. With no screen launched, the same push should
 * post a notification whose content intent holds that detail request. Each test turns push
 * notifications on, and tearDown turns them off.
 */
package jp.co.bradavio.AIBeaconSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import tv.every.delishkitchen.HostRunner;
import tv.every.delishkitchen.Screen;

/**
 * The beacon SDK's push service as FCM would start it, in the app as it comes up (MainApplication restores the SDK):
 * a push from the app's sender asks the SDK for the place's detail, or shows a notification while the app is in
 * the background; one from another sender is dropped.
 */
@RunWith(HostRunner.class)
public class AIFirebaseMessagingServiceTest {
    @After
    public void tearDown() {
        // sharedInstance is one object for the whole process, so a flag set by one test would
        // otherwise carry into the next.
        AIBeaconManager.sharedInstance().isPushNotificationEnabled = false;
    }

    /**
     * The fields form a data payload; num is a string here but is expected as the int 3 in the
     * started intent.
     */
    private static RemoteMessage push(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("message", "セール開催中");
        bundle.putString("placeId", "place-7");
        bundle.putString("num", "3");
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushInForegroundAsksForDetail() throws Exception {
        // An empty target launches the launcher activity, and launch waits until no new activity
        // has started for 1000 ms, which leaves the app in the foreground.
        Screen.launch("", 1000);
        Application app = RuntimeEnvironment.getApplication();
        AIBeaconManager.sharedInstance().isPushNotificationEnabled = true;
        AIFirebaseMessagingService service = Robolectric.setupService(AIFirebaseMessagingService.class);

        service.onMessageReceived(push("999"));
        // getNextStartedService returns null when nothing has started since the last read, so this
        // shows the push from the other sender was dropped.
        assertNull(shadowOf(app).getNextStartedService());

        service.onMessageReceived(push("0"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AINotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals(AINotificationService.ACTION_SHOW_DETAIL, started.getAction());
        assertEquals("place-7", started.getStringExtra("placeId"));
        // The default of 0 would show that the extra was missing or not stored as an int.
        assertEquals(3, started.getIntExtra("num", 0));
    }

    @Test
    public void pushInBackgroundShowsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        AIBeaconManager.sharedInstance().isPushNotificationEnabled = true;
        // No screen is launched in this test, so the app counts as being in the background.
        Robolectric.setupService(AIFirebaseMessagingService.class).onMessageReceived(push("0"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("セール開催中", shadowOf(shown).getContentText().toString());
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
        // what a tap on the notification would send.
        Intent detail = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AINotificationService.ACTION_SHOW_DETAIL, detail.getAction());
        assertEquals("place-7", detail.getStringExtra("placeId"));
    }
}
