/*
 * Receives Firebase messages and token refreshes. A message goes to MessageHandler first and, if
 * not consumed, becomes a notification whose tap opens LaunchActivity with the payload's type, id
 * and url. A new token goes to Adjust and VisitorSessions, then is registered with the server on
 * an IO coroutine and saved in preferences only on success. The service is its own LifecycleOwner:
 * the dispatcher's pre-super calls in onCreate and onDestroy drive the lifecycle that bounds
 * lifecycleScope.
 */
package tv.every.delishkitchen.service

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.NotificationHelper
import tv.every.delishkitchen.core.type.NotificationChannelType
import app.param.ResourceIdsFour
import app.param.ResourceIdsThree
import app.repository.PushTokenRepository
import app.history2.CommonPrefs
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.scheme.LaunchActivity
import logging.ErrorLogger
import messaging.MessageHandler
import visitor.push.savePushToken
import visitor.session.VisitorSessions
import app.fcm.FcmServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager

@AndroidEntryPoint
class DelishFcmListenerService : FirebaseMessagingService(), LifecycleOwner {
    @Inject
    lateinit var pushTokenRepository: PushTokenRepository

    @Inject
    lateinit var commonPreference: CommonPrefs

    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    /**
     * Posts nothing when the data payload is empty or lacks title or body.
     */
    private fun showNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        if (data.isEmpty()) return
        val title = data["title"] ?: return
        val message = data["body"] ?: return
        val sIcon = data["small_icon"] ?: ""
        // When small_icon is absent or names no drawable, getIdentifier returns 0, which the check
        // below treats as not found.
        val smallIcon = resources.getIdentifier(sIcon, "drawable", packageName)
        val lIcon = data["large_icon"]
        val iUrl = data["image_url"]
        val context = applicationContext
        // The type, id and url extras may each be null when the payload lacks them.
        val intent = Intent(context, LaunchActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("type", data["type"])
            .putExtra("id", data["id"])
            .putExtra("url", data["url"])
        // With request code 0 and the same action and component, each call matches the same
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with this message's.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Starts from the default small icon and colour; lIcon and iUrl may be null.
        val builder: NotificationCompat.Builder = NotificationHelper.INSTANCE
            .buildNotification(
                context,
                NotificationChannelType.DEFAULT,
                title,
                message,
                pendingIntent,
                ResourceIdsThree.defaultSmallIcon,
                lIcon,
                iUrl,
                ResourceIdsFour.defaultColor
            )

        // The icon named in the message is used only if it exists as a drawable
        if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon)
        }
        val notification = builder.build()
        NotificationHelper.INSTANCE.showNotification(context, null, 0, notification)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle

    override fun onCreate() {
        // Dispatches ON_CREATE, and must come before super.onCreate.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        // @AndroidEntryPoint: the service component sets the injected fields before super.onCreate.
        (ServiceComponentManager(this).generatedComponent() as FcmServiceInjector).inject(this)
        super.onCreate()

    }

    override fun onDestroy() {
        // Dispatches ON_STOP and ON_DESTROY, which cancels lifecycleScope, including a token
        // registration still running.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages the handler does not consume are shown as a plain notification
        if (!MessageHandler.handleMessage(this@DelishFcmListenerService, remoteMessage)) {
            showNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        Adjust.setPushToken(token, applicationContext)
        VisitorSessions.savePushToken(token)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Preferences change only after registration succeeds; on failure the exception is
                // logged and the stored token and app version stay as they were.
                pushTokenRepository.registerPushToken(token)
                ErrorLogger.i("success")
                commonPreference.setToken(token)
                commonPreference.setAppVersionForSendToken(AppConfig.getAppVersion())
            } catch (e: Exception) {
                ErrorLogger.e(e, "error.")
            }
        }
    }
}
