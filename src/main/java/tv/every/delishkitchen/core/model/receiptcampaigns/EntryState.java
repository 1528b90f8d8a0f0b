/*
 * Three entry states for a user in a receipt campaign, derived from a WelreZaUserStatusDto by
 * Companion.parse or the static parse that delegates to it.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EntryState {
    APPLY,
    ENTRY,
    NONE;
    
    /**
     * The single Companion, built through the marker constructor with null, which only calls the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final EntryState parse(WelreZaUserStatusDto welreZaUserStatusDto) {
            Intrinsics.checkNotNullParameter(welreZaUserStatusDto, "status");
            // Submitted wins over expiry: submitted true gives APPLY even with an expiry time set.
            // Not submitted with a non-null entryExpiresAt gives ENTRY, and neither gives NONE.
            return welreZaUserStatusDto.getSubmitted() ? EntryState.APPLY : welreZaUserStatusDto.getEntryExpiresAt() != null ? EntryState.ENTRY : EntryState.NONE;
        }
    }

    /** The entry state of a user status, as Companion.parse gives it. */
    public static EntryState parse(WelreZaUserStatusDto status) {
        return Companion.parse(status);
    }
}
