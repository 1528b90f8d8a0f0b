/*
 * Checks that the messaging action resolves to this service in the manifest, then drives a
 * Robolectric-created service directly. The test calls onNewToken and polls the CommonPrefs from
 * Koin until the token is stored. It then calls onMessageReceived with a data payload and inspects
 * the content intent of the single posted notification.
 */
package tv.every.delishkitchen.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.history2.CommonPrefs
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.scheme.LaunchActivity

/** The push service as the manifest registers it: a new token is registered and kept; a message shows a notification opening its link. */
@RunWith(HostRunner::class)
class DelishFcmListenerServiceTest {
    @Test
    fun newTokenIsRegisteredAndMessageOpensItsLink() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the query to this app, and single() fails when zero or several
        // services answer.
        val resolved = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(DelishFcmListenerService::class.java.name, resolved.single().serviceInfo.name)
        val service = Robolectric.setupService(DelishFcmListenerService::class.java)

        service.onNewToken("token-1")
        val prefs = GlobalContext.get().get<CommonPrefs>()
        // The token is stored asynchronously, so the loop polls for about three seconds, draining
        // the main looper each round.
        for (i in 0 until 100) {
            if (prefs.getToken() == "token-1") break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertEquals("token-1", prefs.getToken())

        // The message carries only data keys: title, body and url.
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("title" to "新着", "body" to "今日の献立", "url" to "delishkitchen://curations/3")).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent wrapped in the PendingIntent. It must target LaunchActivity
        // and pass the url through unchanged.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, opened.component!!.className)
        assertEquals("delishkitchen://curations/3", opened.getStringExtra("url"))
    }
}
