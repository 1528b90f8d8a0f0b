// Stand-in for Twitter Kit (com.twitter.sdk.android.core), which no registry serves. A sign-in service is not rebuilt:
// every sign-in ends as cancelled.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();
    private final TwitterAuthConfig authConfig = new TwitterAuthConfig("", "");

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }
}
