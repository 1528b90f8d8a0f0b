/*
 * Points BasePrefs at a separate "debug.mode" preferences file in private mode (0) and declares no
 * accessors of its own.
 */
package app.history2;

import android.content.Context;

public final class DebugPrefs extends BasePrefs {
    public static final Companion Companion = new Companion();

    public DebugPrefs(Context context) {
        super(context, "debug.mode", 0);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
