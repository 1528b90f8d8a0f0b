/*
 * Adds authentication and client-identification headers to every outgoing OkHttp request.
 * intercept reads the stored user from the shared preferences on each call, so a login or logout
 * takes effect on the next request without rebuilding the client. It copies the request, adds a
 * token, app version, device, platform and User-Agent header to the copy, and passes the copy down
 * the chain.
 */
package api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.login.UserDto;

import app.config.AppConfig;
import app.config.UserAgentProvider;
import app.history2.CommonPrefs;

public final class AuthInterceptor implements Interceptor {

    public static final Companion Companion = new Companion(null);
    private final CommonPrefs preference;
    private final UserAgentProvider userAgentBuilder;

    public AuthInterceptor(CommonPrefs commonPreference, UserAgentProvider userAgentBuilder) {
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(userAgentBuilder, "userAgentBuilder");
        this.preference = commonPreference;
        this.userAgentBuilder = userAgentBuilder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        UserDto user = preference.getUser();
        Request.Builder builder = chain.request().newBuilder();
        String token;
        // With no stored user, or a user whose token is null, the token header is still sent, with
        // an empty value.
        if (user == null || (token = user.getToken()) == null) {
            token = "";
        }
        // addHeader appends rather than replaces, so a header of the same name already on the
        // incoming request is kept alongside this one.
        builder.addHeader("X-Delish-Token", token);
        AppConfig.Companion config = AppConfig.Companion;
        builder.addHeader("X-Delish-App-Version", config.getAppVersion());
        builder.addHeader("X-Delish-App-Device", "2");
        // The platform value depends only on AppConfig's tablet flag, not on anything in the
        // request.
        builder.addHeader("X-Delish-App-Platform", !config.isTablet() ? "1" : "2");
        builder.addHeader("User-Agent", userAgentBuilder.userAgent());
        return chain.proceed(builder.build());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
