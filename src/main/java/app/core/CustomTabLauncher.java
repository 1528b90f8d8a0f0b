/*
 * Opens a URL in a Custom Tab whose toolbar and navigation bar use the colour resource
 * LiveRepository.COLOR_ID. If a pair is given, it adds one intent extra: the pair's first value is
 * the key and its second is a ScreenName. The static instance is the only object, because the
 * constructor is private.
 */
package app.core;

import app.menu.ScreenName;
import app.param.LiveRepository;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomTabLauncher {

    private CustomTabLauncher() {}

    // Passes null for the optional extra when its bit is set in the mask.
    public static void openCustomTabWithDefaults(CustomTabLauncher launcher, Context context, Uri url, Pair customFlag, int mask, Object marker) {
        // Bit 4 clears customFlag; context and url are always passed.
        launcher.openCustomTab(context, url, (mask & 4) != 0 ? null : customFlag);
    }

    public final void openCustomTab(@NotNull Context context, @NotNull Uri url, @Nullable Pair customFlag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Resolving the colour through ContextCompat uses the context's current theme and
        // configuration.
        final int color = ContextCompat.getColor(context, LiveRepository.COLOR_ID);
        final CustomTabsIntent builder = (new CustomTabsIntent.Builder()).setDefaultColorSchemeParams((new CustomTabColorSchemeParams.Builder()).setToolbarColor(color).setNavigationBarColor(color).build()).build();
        if (customFlag != null) {
            // The pair must hold a String then a ScreenName; any other types throw
            // ClassCastException before the tab launches.
            final String flag = (String) customFlag.getFirst();
            final ScreenName category = (ScreenName) customFlag.getSecond();
            builder.intent.putExtra(flag, category);
        }
        builder.launchUrl(context, url);
    }

    public static final CustomTabLauncher instance = new CustomTabLauncher();

}
