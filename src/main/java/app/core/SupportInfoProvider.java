/*
 * Loads contact and flyer text templates from raw resources and fills in a debug block. The block
 * holds the user's plan key, device details, and OS and app versions. The user and settings
 * objects come lazily from the Koin root scope on first use. Koin must therefore be running with
 * definitions for CommonPrefs and AppConfig before either template is loaded. Both loaders read
 * the whole resource as UTF-8 and close it before substituting placeholders.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import app.history2.CommonPrefs;
import app.param.AppConfig;
import app.param.ResourceIdsTwo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SupportInfoProvider implements org.koin.core.component.KoinComponent {
    public static final SupportInfoProvider INSTANCE = new SupportInfoProvider();
    /**
     * Resolved from Koin on the first getValue and cached after that; the thread-safety mode comes
     * from defaultLazyMode.
     */
    private static final Lazy userService;
    private static final Lazy settingsService;

    static {
        org.koin.mp.KoinPlatformTools holder = org.koin.mp.KoinPlatformTools.INSTANCE;
        userService = LazyKt.lazy(holder.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                SupportInfoProvider supportInfoProvider = SupportInfoProvider.INSTANCE;
                return supportInfoProvider.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
            }
        });
        settingsService = LazyKt.lazy(holder.defaultLazyMode(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                SupportInfoProvider supportInfoProvider = SupportInfoProvider.INSTANCE;
                return supportInfoProvider.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            }
        });
    }

    private SupportInfoProvider() {
    }

    // Replaces the [debugInfo] placeholder with user, device and version details.
    private final String fillDebugInfo(String text, String recipeId) {
        Number number = getUserService().getUserId();
        // A plan key is produced only when a user ID exists; otherwise plan is null and its slot
        // prints "null".
        String plan = number != null ? TextLinkHelper.INSTANCE.planKey(number.longValue(), INSTANCE.getUserService().isPremium()) : null;
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        String premiumLabel = textLinkHelper.premiumLabel(getUserService().isPreInstall());
        // The seven %s slots are filled in order: plan key, Build.DEVICE, Build.MODEL, premium
        // label, OS version, app version and recipe ID. A null recipe ID prints as "null".
        String format = String.format("ユーザーID: %s\n端末: %s/%s %s\nOSバージョン: %s\nアプリバージョン: %s\nレシピID: %s", Arrays.copyOf(new Object[]{plan, Build.DEVICE, Build.MODEL, premiumLabel, getSettingsService().getOsVersion(), getSettingsService().getAppVersion(), recipeId}, 7));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // Every occurrence is replaced, case-sensitively; text without the placeholder comes back
        // unchanged.
        return StringsKt.replace(text, "[debugInfo]", format, false);
    }

    public final CommonPrefs getUserService() {
        return (CommonPrefs) userService.getValue();
    }

    public final AppConfig getSettingsService() {
        return (AppConfig) settingsService.getValue();
    }

    public final String loadContactText(Context context) {
        String text;
        Intrinsics.checkNotNullParameter(context, "context");
        InputStream open = context.getResources().openRawResource(ResourceIdsTwo.FIRST_RESOURCE_ID);
        Intrinsics.checkNotNullExpressionValue(open, "context.resources.openRawResource(R.raw.contact)");
        InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
        // An InputStreamReader is never a BufferedReader, so this always wraps it in a new buffer
        // of 8192 chars.
        BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            // Closing with the caught exception keeps any close error attached to it, and the
            // original exception is then rethrown.
            CloseableKt.closeFinally(bufferedReader, e);
            throw e;
        }
        // Normal path: the reader is closed only after the whole text has been read.
        CloseableKt.closeFinally(bufferedReader, null);
        return fillDebugInfo(text, null);
    }

    public final String loadFlyerText(Context context, String shopName) {
        String text;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shopName, "flyerShopName");
        InputStream open = context.getResources().openRawResource(ResourceIdsTwo.SECOND_RESOURCE_ID);
        Intrinsics.checkNotNullExpressionValue(open, "context.resources.openRawResource(R.raw.flyer)");
        InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
        BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            CloseableKt.closeFinally(bufferedReader, e);
            throw e;
        }
        CloseableKt.closeFinally(bufferedReader, null);
        // The shop name is inserted first, so a shop name that itself contains "[debugInfo]" is
        // also filled by the second step.
        return fillDebugInfo(StringsKt.replace(text, "[flyerShopName]", shopName, false), null);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
