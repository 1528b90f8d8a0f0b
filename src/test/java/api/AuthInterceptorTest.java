/*
 * Chains AuthInterceptor ahead of a stub interceptor that records each request it gets and answers
 * 200 with "{}", so no network is used and the records are exactly what AuthInterceptor passed on.
 * One client sends two requests, one before and one after a user with a token is stored in prefs,
 * so the header must be read from prefs at request time, not when the interceptor is built.
 */
package api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.config.AppConfig;
import app.config.UserAgentProvider;
import app.history2.CommonPrefs;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.every.delishkitchen.core.model.login.UserDto;

/** The token of the signed-in user is kept in the prefs and sent with every API request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {
    /**
     * Filled in call order: index 0 is the request sent before the user is stored, index 1 the one
     * after.
     */
    private final List<Request> sent = new ArrayList<>();

    @Test
    public void signInTokenIsKeptAndSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets AppConfig's values, which the version header is compared with below.
        AppConfig.Companion.loadFromResources(app);
        CommonPrefs prefs = new CommonPrefs(app, null);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(prefs, new UserAgentProvider()))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();

        client.newCall(new Request.Builder().url("http://127.0.0.1:18089/2.0/home").build()).execute().close();
        // Of the positional UserDto arguments, "token-1" is the value the second request's token
        // header must carry.
        prefs.setUser(new UserDto(1L, false, "", false, "", "", false, "token-1", false, false, false, false, false, true, ""));
        client.newCall(new Request.Builder().url("http://127.0.0.1:18089/2.0/home").build()).execute().close();

        assertEquals("", sent.get(0).header("X-Delish-Token"));
        assertEquals("token-1", sent.get(1).header("X-Delish-Token"));
        assertEquals(AppConfig.APP_VERSION, sent.get(1).header("X-Delish-App-Version"));
    }
}
