/*
 * Tracks a logging session in the "logging" preferences file: a session id and the ISO 8601 time
 * of the last access. getSessionId runs updateSession before it reads the id, so reading the id
 * also counts as an access.
 */
package app.history2;

import android.content.Context;

import java.util.Date;

import app.core.DateUtils;

public final class LoggingPrefs extends BasePrefs {
    public static final Companion Companion = new Companion();

    public LoggingPrefs(Context context) {
        super(context, "logging", 0);
    }

    public final String getLastAccessTime() {
        return getString("logging.last.access.time", "");
    }

    private final void saveLastAccessTime(String lastAccessTime) {
        putString("logging.last.access.time", lastAccessTime);
    }

    public final int getSessionId() {
        updateSession();
        return getInt("logging.session.id", 0);
    }

    private final void saveSessionId(int sessionId) {
        putInt("logging.session.id", sessionId);
    }

    // Starts a new session after more than 30 minutes without access.
    public final void updateSession() {
        Date date = new Date();
        if (getLastAccessTime().equals("")) {
            // The id is the session start in epoch seconds, narrowed to int.
            saveSessionId((int) (date.getTime() / 1000));
            saveLastAccessTime(DateUtils.INSTANCE.formatIso8601(date));
            return;
        }
        Date lastAccess = DateUtils.INSTANCE.parseIso8601(getLastAccessTime());
        // A new id needs strictly more than 1,800,000 ms; exactly 30 minutes keeps the session.
        // The last access is refreshed on every call, so calls at 10:00, 10:25 and 10:50 stay in
        // one session.
        if (date.getTime() - lastAccess.getTime() > 1800000) {
            saveSessionId((int) (date.getTime() / 1000));
        }
        saveLastAccessTime(DateUtils.INSTANCE.formatIso8601(date));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
