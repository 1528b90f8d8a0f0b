/*
 * Receives Firebase Cloud Messaging callbacks and handles two of them. When a new registration
 * token arrives, it is handed to Facebook app events, to I.a and to the backend, and it is stored
 * in CommonPreference only after the backend call succeeds. When a data message arrives, it
 * becomes one notification that opens MainActivity with the message's type, id and url as extras.
 * Handling a message reads fields from the data map, makes sure the notification channel exists,
 * then builds the notification, loading the large icon and big picture images synchronously before
 * posting it.
 */
package tv.every.delishkitchen.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.I
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.PushTokenApi
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.preference.CommonPreference
import tv.every.delishkitchen.image.ImageLoader
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.util.BitmapUtil

class DelishGcmListenerService : FirebaseMessagingService() {

    /**
     * Both dependencies are resolved lazily from Koin on first access.
     */
    private val pushTokenApi: PushTokenApi by inject()

    private val commonPreference: CommonPreference by inject()

    /**
     * FCM，Adjust更新
     *
     * @param token
     */
    override fun onNewToken(token: String) {
        // Facebook
        AppEventsLogger.setPushNotificationsRegistrationId(token)
        // Adjust
        I.a(token, applicationContext)
        // サーバーへ送信
        val api = pushTokenApi
        // The device string joins the hardware device name and model with a slash, so device "foo"
        // of model "Bar" gives "foo/Bar". The OS version is sent as the SDK integer in text form,
        // e.g. "29".
        val device = "${Build.DEVICE}/${Build.MODEL}"
        val osVersion = "${Build.VERSION.SDK_INT}"
        val deviceId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The network call runs on the IO scheduler and the success handler runs on the main
        // thread. The error handler is empty, so on failure the stored pushToken keeps its
        // previous value.
        api.sendPushTokean(Device(device, osVersion, deviceId, token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val commonPreference = commonPreference
                    // The token is saved only after the server accepted it, so the stored value is
                    // the last token the backend acknowledged.
                    commonPreference.pushToken = token
                },
                { }
            )
    }

    /**
     * プッシュ通知チャンネル作成
     *
     * @param channelId プッシュ通知ID
     * @param channelName プッシュ通知名
     */
    private fun createNotificationChannel(channelId: String, channelName: String) {
        // Android O以上で、通知チャンネルの作成
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 重要度の高い通知
            val importance = NotificationManager.IMPORTANCE_HIGH
            // On API 26 and above a notification must name an existing channel; registering the
            // same id again on later messages does not add a second channel.
            val channel = NotificationChannel(channelId, channelName, importance)
            // 通知チャンネルを登録する
            application.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
        }
    }

    /**
     * FCM受信時の処理
     *
     * @param remoteMessage FCMのメッセージ
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 何もデータが含まれていない場合は処理しない
        val data = remoteMessage.data
        // Messages with no data payload are ignored here.
        if (data.isEmpty()) {
            return
        }

        // FCM: データの抜き出し
        val title = data["title"] ?: return
        // Title and body are both required; a message missing either is dropped without posting
        // anything.
        val text = data["body"] ?: return
        val smallIconName = data["small_icon"] ?: ""
        val smallIconId = resources
            .getIdentifier(smallIconName, "drawable", packageName)
            .let {
                // getIdentifier returns 0 when no drawable has that name, including the empty
                // default, so a missing small_icon falls back to R.drawable.small_icon.
                if (it == 0) R.drawable.small_icon else it
            }
        // large_icon is passed unchanged to the image loader; when it is absent, the launcher icon
        // is used instead.
        val largeIconId = data["large_icon"] ?: ""
        val imageUrl = data["image_url"] ?: ""

        // 通知にタッチ時のアクション
        val intent = Intent(applicationContext, MainActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("type", data["type"])
            .putExtra("id", data["id"])
            .putExtra("url", data["url"])

        // Channel id and name come from string resources, so every message shares one channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        // プッシュ通知チャンネル作成
        createNotificationChannel(channelId, channelName)

        // Notificationの作成
        val builder = NotificationCompat.Builder(applicationContext, channelId).apply {
            // notificationIcon
            setSmallIcon(smallIconId)
            // notificationTitle
            setContentTitle(title)
            // notificationMessage
            setContentText(text)
            // notificationAutoCancel
            setAutoCancel(true)
            // notificationColor
            color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            // notificationIntent
            setContentIntent(
                PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            )

            /* ラージアイコンの設定 */
            if (largeIconId.isNotEmpty()) {
                // 画像URLから設定（FCMで設定されている場合）
                val resources = applicationContext.resources
                // The large icon is requested at 64dp converted to pixels; for example, a density
                // of 3.0 gives 192 x 192.
                val largeIconSize = (64 * resources.displayMetrics.density).toInt()
                // get() here has no timeout, so building the notification waits until this image
                // finishes loading.
                val largeIconBitmap: Bitmap? = ImageLoader
                    .with(applicationContext)
                    .asBitmap()
                    .load(largeIconId)
                    .submit(largeIconSize, largeIconSize)
                    .get()
                // A null bitmap simply leaves the notification without a large icon.
                setLargeIcon(largeIconBitmap)
            } else {
                // デフォルトのランチャーアイコンを使用（取得できない場合は通知しない）
                val appDrawable = ContextCompat
                    .getDrawable(applicationContext, R.mipmap.ic_launcher) ?: return
                setLargeIcon(BitmapUtil.toBitmap(appDrawable))
            }

            /* ビックピクチャーの設定 */
            if (imageUrl.isNotEmpty()) {
                // スタイルの設定（画像）
                try {
                    // The big picture waits at most 5000 ms. A timeout or load failure is caught
                    // and logged, and the notification is still posted, just without the big
                    // picture style.
                    val bigPictureBitmap: Bitmap? = ImageLoader
                        .with(applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get(5000, TimeUnit.MILLISECONDS)
                    // Creating the style with this builder attaches it to the builder, so the
                    // local variable needs no further use.
                    val style = NotificationCompat.BigPictureStyle(this)
                    style.bigPicture(bigPictureBitmap)
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            } else {
                // スタイルの設定（テキスト）
                val style = NotificationCompat.BigTextStyle(this)
                // The text style lets the full body expand in the shade instead of showing one
                // truncated line.
                style.bigText(text)
            }
        }
        // Notificationの実行
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 means each new message replaces the notification already shown instead of
        // stacking. Likewise, the PendingIntent with request code 0 and FLAG_UPDATE_CURRENT gets
        // its extras overwritten by the latest message.
        manager.notify(0, builder.build())
    }
}
