/*
 * Builds and posts app notifications. buildNotification first makes sure the channel exists on
 * Android O and later. It then picks the large icon, using a downloaded image when available and
 * the bundled drawable otherwise. Next it tries to load an optional big picture, chooses the
 * expanded style based on that picture, and returns the builder. showNotification posts the built
 * notification. Each image download blocks the calling thread for up to 5 seconds.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import app.param.ResourceIdsFive;
import app.param.ResourceIdsFour;
import app.param.ResourceIdsOne;
import app.param.ResourceIdsThree;
import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.type.NotificationChannelType;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    /**
     * Mask bits mark omitted arguments: 16 sets contentIntent to null, 32 uses the default small
     * icon, 64 and 128 drop the image URLs, and 256 uses the default color. Context, channel,
     * title and message have no defaults.
     */
    public static NotificationCompat.Builder buildNotification$default(NotificationHelper notificationHelper, Context context, NotificationChannelType channelType, String title, String message, PendingIntent contentIntent, int smallIconResId, String largeIconUrl, String bigPictureUrl, int color, int mask, Object marker) {
        PendingIntent contentIntentArg = (mask & 16) != 0 ? null : contentIntent;
        int smallIconResIdArg = (mask & 32) != 0 ? ResourceIdsThree.defaultSmallIcon : smallIconResId;
        String largeIconUrlArg = (mask & 64) != 0 ? null : largeIconUrl;
        String bigPictureUrlArg = (mask & 128) != 0 ? null : bigPictureUrl;
        if ((mask & 256) != 0) {
            color = ResourceIdsFour.defaultColor;
        }
        return notificationHelper.buildNotification(context, channelType, title, message, contentIntentArg, smallIconResIdArg, largeIconUrlArg, bigPictureUrlArg, color);
    }

    private final void createNotificationChannel(Context context, NotificationChannelType channelType) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // An existing channel is left untouched, so later changes to its name or importance in
        // NotificationChannelType are not applied to it.
        if (notificationManager.getNotificationChannel(channelType.getId()) != null) {
            return;
        }
        notificationManager.createNotificationChannel(new NotificationChannel(channelType.getId(), context.getString(channelType.getNameRes()), channelType.getImportance()));
    }

    // Downloads the image synchronously, waiting at most 5 seconds; returns null on any failure.
    private final Bitmap loadBitmap(Context context, String imageUrl, int requestWidth, int requestHeight) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return null;
        }
        try {
            // The Throwable catch covers timeouts, interruption and load failures alike, so
            // callers only ever see a bitmap or null.
            return Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit(requestWidth, requestHeight).get(5000L, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            return null;
        }
    }

    public final NotificationCompat.Builder buildNotification(Context context, NotificationChannelType channelType, String title, String message, PendingIntent contentIntent, int smallIconResId, String largeIconUrl, String bigPictureUrl, int color) {
        NotificationCompat.Style style;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, channelType);
        }
        Drawable defaultIcon = androidx.core.content.ContextCompat.getDrawable(context, ResourceIdsOne.resourceId);
        // Fallback large icon drawn from a resource at its intrinsic size; a successful download
        // replaces it.
        Bitmap largeIcon = defaultIcon != null ? BitmapUtils.Companion.drawableToBitmap(defaultIcon) : null;
        int iconSize = context.getResources().getDimensionPixelSize(ResourceIdsFive.notificationIconSize);
        Bitmap downloadedIcon = loadBitmap(context, largeIconUrl, iconSize, iconSize);
        if (downloadedIcon != null) {
            largeIcon = downloadedIcon;
        }
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the big picture is loaded at its
        // full size.
        Bitmap bigPicture = loadBitmap(context, bigPictureUrl, Integer.MIN_VALUE, Integer.MIN_VALUE);
        NotificationCompat.Builder baseBuilder = new NotificationCompat.Builder(context, channelType.getId()).setContentTitle(title).setContentText(message);
        if (bigPicture != null) {
            // Passing null to bigLargeIcon hides the large icon in the expanded view, leaving only
            // the picture.
            style = new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon((Bitmap) null);
            Intrinsics.checkNotNullExpressionValue(style, "{\n                    No…n(null)\n                }");
        } else {
            // Without a picture, the expanded view shows the whole message instead of a single
            // truncated line.
            style = new NotificationCompat.BigTextStyle().bigText(message);
            Intrinsics.checkNotNullExpressionValue(style, "{\n                    No…t(text)\n                }");
        }
        NotificationCompat.Builder builder = baseBuilder.setStyle(style).setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        builder.setSmallIcon(smallIconResId);
        builder.setLargeIcon(largeIcon);
        // color is a color resource ID resolved here; a raw ARGB value would fail the resource
        // lookup.
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, color));
        return builder;
    }

    public final void showNotification(Context context, String tag, int id, Notification notification) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");
        // Posting again with the same tag and ID replaces the notification already shown.
        notificationManager.notify(tag, id, notification);
    }
}
