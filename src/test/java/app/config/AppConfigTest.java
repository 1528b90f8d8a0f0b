/*
 * Loads AppConfig from the app's resources into its static fields. It then checks the API protocol
 * and host, the app name, the number of allowed in-app web view prefixes and the default retailer
 * id.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The API host and web pages come from the resources, and point at this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {
    @Test
    public void settingsAreReadFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The values checked below are set by this call.
        AppConfig.Companion.loadFromResources(context);
        assertEquals("http", AppConfig.URL_API_PROTOCOL);
        assertEquals("127.0.0.1:18089", AppConfig.URL_API_DOMAIN);
        assertEquals(context.getString(tv.every.delishkitchen.R.string.app_name), AppConfig.APP_NAME);
        assertEquals(1, AppConfig.IN_APP_WEBVIEW_ALLOW_PREFIX_URLS.size());
        assertEquals(0L, AppConfig.Companion.getDefaultRetailerId());
    }
}
