/*
 * Derives how far a user has got with an entry from a WelreZaUserStatusDto. Submission outranks an
 * entry expiry time, and a user with neither counts as not entered. The static fromStatus only
 * forwards to the companion.
 */
package app.welreza;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaUserStatusDto;

public enum EntryProgress {
    NOT_ENTERED(0),
    ENTRY_COMPLETED(1),
    APPLIED(2);
    
    public static final Companion Companion;
    private final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final EntryProgress fromUserProgress(WelreZaUserStatusDto userProgress) {
            Intrinsics.checkNotNullParameter(userProgress, "userProgress");
            // Starts from NOT_ENTERED and moves up only when the DTO shows a submission or an
            // expiry time.
            EntryProgress progress = EntryProgress.NOT_ENTERED;
            // submitted is checked first, so a submitted user is APPLIED even when an expiry time
            // is also set.
            if (userProgress.getSubmitted()) {
                progress = EntryProgress.APPLIED;
            } else if (userProgress.getEntryExpiresAt() != null) {
                progress = EntryProgress.ENTRY_COMPLETED;
            }
            return progress;
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private EntryProgress(int code) {
        this.code = code;
    }

    /** The user's progress, as Companion.fromUserProgress gives it. */
    public static EntryProgress fromStatus(WelreZaUserStatusDto userProgress) {
        return Companion.fromUserProgress(userProgress);
    }

    public final int getCode() {
        return this.code;
    }
}
