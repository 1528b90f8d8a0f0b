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
     * Registers token str with a device label such as "DEVICE/MODEL", the SDK level and
     * ANDROID_ID.
     */
    public final Object registerPushToken(String str, Continuation continuation) {
        PushTokenApi pushTokenApi = this.pushTokenApi;
        String str2 = Build.DEVICE + "/" + Build.MODEL;
        String valueOf = String.valueOf(Build.VERSION.SDK_INT);
        String string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // Throws if the settings provider returns null rather than sending a null device id.
        Intrinsics.checkNotNullExpressionValue(string, "getString(context.conten…ttings.Secure.ANDROID_ID)");
        Object a10 = pushTokenApi.registerPushToken(new Device(str2, valueOf, string, str), continuation);
        // Passes the suspension marker through so the caller resumes later; otherwise completes
        // with Unit.
        return a10 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? a10 : Unit.INSTANCE;
    }
}
