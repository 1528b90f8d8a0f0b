/*
 * Registers the device for push delivery: registerPushToken gathers a device label, the OS SDK
 * level and the Android ID from the platform, wraps them with the token in a Device and hands that
 * to PushTokenApi. The Context is used only to reach the content resolver.
 */
package app.repository;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.Device;

import app.api.PushTokenApi;

public final class PushTokenRepository {
    private final Context context;
    private final PushTokenApi pushTokenApi;

    public PushTokenRepository(PushTokenApi pushTokenApi, Context context) {
        Intrinsics.checkNotNullParameter(pushTokenApi, "pushTokenApi");
        Intrinsics.checkNotNullParameter(context, "context");
        this.pushTokenApi = pushTokenApi;
        this.context = context;
    }

    /**
     * Registers the push token with a device label such as "DEVICE/MODEL", the SDK level and
     * ANDROID_ID.
     */
    public final Object registerPushToken(String pushToken, Continuation continuation) {
        PushTokenApi pushTokenApi = this.pushTokenApi;
        String deviceName = Build.DEVICE + "/" + Build.MODEL;
        // The SDK level is sent as text: on SDK 33, osVersion is "33".
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String deviceId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Throws if ANDROID_ID comes back null, before any network call is made.
        Intrinsics.checkNotNullExpressionValue(deviceId, "getString(context.conten…ttings.Secure.ANDROID_ID)");
        Object result = pushTokenApi.registerPushToken(new Device(deviceName, osVersion, deviceId, pushToken), continuation);
        // The API's own result is dropped: the caller gets Unit on completion, or the suspended
        // marker so that the coroutine resumes later.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
