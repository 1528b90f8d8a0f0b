// Stand-in for Twitter Kit (com.twitter.sdk.android.core), which no registry serves. A sign-in service is not rebuilt:
// every sign-in ends as cancelled.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
