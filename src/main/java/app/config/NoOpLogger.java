package app.config;

import app.logging.ResultCallback;

/**
 * The crash logger's key/value sink when no crash reporter is in use: it keeps nothing.
 */
public final class NoOpLogger implements ResultCallback {
    @Override
    public void accept(String key, String value) {
    }
}
