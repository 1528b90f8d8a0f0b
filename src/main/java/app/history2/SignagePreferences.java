/*
 * Stores signage settings in a private preferences file named "signage" through BasePrefs: an
 * enabled flag, a last-notified time and whether the permission recommendation was shown. Each
 * getter falls back to its default, false or 0, when its key is absent.
 */
package app.history2;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignagePreferences extends BasePrefs {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SignagePreferences(Context context) {
        super(context, "signage", Context.MODE_PRIVATE);
    }

    public final boolean getEnabled() {
        return getBoolean("signage.enabled", false);
    }

    /**
     * Returns 0 until setNotifiedTime runs, and again after clearNotifiedTime, which removes the
     * key rather than writing 0.
     */
    public final long getNotifiedTime() {
        return getLong("signage.notified.time", 0L);
    }

    public final boolean getRecommendPermissionShown() {
        return getBoolean("signage.showed.recommend.permission", false);
    }

    public final void setEnabled(boolean enabled) {
        putBoolean("signage.enabled", enabled);
    }

    public final void setNotifiedTime(long notifiedTime) {
        putLong("signage.notified.time", notifiedTime);
    }

    public final void setRecommendPermissionShown(boolean shown) {
        putBoolean("signage.showed.recommend.permission", shown);
    }

    public final void clearNotifiedTime() {
        remove("signage.notified.time");
    }
}
