/*
 * WebView with fixed settings: JavaScript is on but cannot open windows automatically, multiple
 * windows, database and DOM storage and file access are off, the cache mode is the default and the
 * viewport is wide. An app token is appended to the default user agent. A static reflective handle
 * to a framework field is looked up once when the class loads and cleared in destroy.
 */
package tv.every.delishkitchen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class DelishWebView extends WebView {
    public static final Companion Companion = new Companion(null);
    // Reflective handle to BrowserFrame's static config callback; cleared in destroy().
    private static Field browserConfigCallbackField;

    static {
        try {
            // If the class or field is absent on the running platform, the exception is swallowed
            // and the field stays null, which destroy treats as nothing to clear.
            Field declaredField = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            browserConfigCallbackField = declaredField;
            Intrinsics.checkNotNull(declaredField);
            declaredField.setAccessible(true);
        } catch (Exception unused) {
        }
    }

    public DelishWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        configureSettings();
        WebSettings settings = getSettings();
        // Appended after configureSettings, so the token is added to the platform default user
        // agent rather than replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " delish/2.30.7");
    }

    public DelishWebView(Context context, AttributeSet attributeSet) {
        // Delegates with the application context rather than the given one, and with the platform
        // web view style as the default style.
        this(context.getApplicationContext(), attributeSet, android.R.attr.webViewStyle);
    }

    private final void configureSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(false);
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        try {
            Field field = browserConfigCallbackField;
            if (field != null) {
                Intrinsics.checkNotNull(field);
                // The field is static, so the receiver is null; setting it to null drops the
                // object it referenced. Failures are logged and then rethrown as unchecked
                // exceptions.
                field.set(null, null);
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.error(e, "webview destroy error.");
            throw new RuntimeException(e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
