/*
 * Screen that shows the app name and version plus two text blocks read from raw resources, and
 * logs a screen view each time it resumes. onCreateView inflates the layout and fills three
 * TextViews, reading each raw file fully as UTF-8. The analytics tracker is resolved lazily
 * through TrackerInitializer on its first use in onResume, and the same instance serves every
 * later resume.
 */
package app.license;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.text.Charsets;

import app.extension.FragmentLayoutInflater;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import app.config.AppConfig;
import app.config.BaseFragment;

import tv.every.delishkitchen.R;

public final class LicenseFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /** The companion's factory, for Kotlin callers. */
    public static LicenseFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Synchronized lazy: the tracker is looked up once, on the first getTracker call, and reused
     * after that; the qualifier and parameters are passed as null.
     */
    private final Lazy trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerInitializer(this, null, null));

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LicenseFragment newInstance() {
            return new LicenseFragment();
        }
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.trackerLazy.getValue();
    }

    /**
     * Reads a whole raw resource into one String, decoding UTF-8 through a reader buffered at 8192
     * characters. An unknown resource id throws from openRawResource before any reader exists.
     */
    private final String readRawResource(int rawId) {
        InputStream inputStream = getResources().openRawResource(rawId);
        Intrinsics.checkNotNullExpressionValue(inputStream, "resources.openRawResource(rawId)");
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
        BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        // The reader is closed whether or not reading fails.
        String text;
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable failure) {
            // The original failure is rethrown after closeFinally closes the reader, which
            // attaches any error from close as a suppressed exception instead of replacing the
            // failure.
            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(bufferedReader, failure);
            }
        }
        // On the success path the reader is closed with no pending cause, so a failure in close
        // itself propagates.
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = FragmentLayoutInflater.inflate(this, R.layout.fragment_license, layoutInflater, viewGroup);
        // When inflation gives null there is nothing to fill, so null is returned without touching
        // the text views.
        if (inflate == null) {
            return inflate;
        }
        // All three lookups assume the layout contains these ids; a missing one gives null and
        // fails at setText.
        TextView textView = (TextView) inflate.findViewById(R.id.license_app_version);
        TextView textView2 = (TextView) inflate.findViewById(R.id.license_library);
        TextView textView3 = (TextView) inflate.findViewById(R.id.license_rules);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        AppConfig.Companion companion = AppConfig.Companion;
        // Joins name and version with one space: a name N and a version V show as "N V".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{companion.getAppName(), companion.getAppVersion()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // Each raw file is read again on every view creation; nothing is cached between calls.
        textView2.setText(readRawResource(R.raw.license_library));
        textView3.setText(readRawResource(R.raw.license_rules));
        return inflate;
    }

    @Override
    public void onResume() {
        // Logs the LICENSE screen after the superclass step, with no attribute.
        super.onResume();
        getTracker().trackScreenView(AppScreen.LICENSE, null);
    }
}
