/*
 * Builds the app's API client through NetworkModule from the running application's prefs and
 * logger and a user agent provider. It then sends a PUT with a one-byte body to the local backend
 * and expects status 200 and an empty body string.
 */
package api;

import static org.junit.Assert.assertEquals;

import app.config.UserAgentProvider;
import app.di.NetworkModule;
import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import tv.every.delishkitchen.HostRunner;
import tv.every.delishkitchen.MainApplication;

/** The app's API client hands back a successful answer that has no body, such as an upload's. */
@RunWith(HostRunner.class)
public class ApiInterceptorTest {
    @Test
    public void anEmptySuccessfulAnswerComesBack() throws Exception {
        // The cast requires the runner to supply MainApplication, whose prefs and logger the
        // client is built from.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        OkHttpClient client = new NetworkModule().provideApiClient(app, app.getCommonPreference(), new UserAgentProvider(), app.getLogger());
        Request upload = new Request.Builder().url("http://127.0.0.1:" + Backend.start(0) + "/uploads/meal.jpg")
                .put(RequestBody.create(new byte[] {1}, null)).build();

        try (Response response = client.newCall(upload).execute()) {
            assertEquals(200, response.code());
            assertEquals("", response.body().string());
        }
    }
}
