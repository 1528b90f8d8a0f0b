/*
 * Maps a check-in campaign entry state to and from its integer code, 0 before entry and 1 once
 * entered, with the lookup done by the nested Companion.
 */
package tv.every.delishkitchen.core.model.checkinCampaign;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EntryStatus {

    /** エントリー前 */
    BEFORE_ENTRY(0),

    /** エントリー済み */
    ALREADY_ENTRY(1);

    /**
     * Created once from values(), so getEntries returns this same cached list each time.
     */
    private static final EnumEntries<EntryStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int entryStatus;

    EntryStatus(int entryStatus) {
        this.entryStatus = entryStatus;
    }

    public static EnumEntries<EntryStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getEntryStatus() {
        return entryStatus;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Searches the constants linearly by code. For example, of(1) yields ALREADY_ENTRY, and
         * any code other than 0 or 1 throws NoSuchElementException instead of returning a default.
         */
        public final EntryStatus of(int entryStatus) {
            for (EntryStatus value : EntryStatus.values()) {
                if (value.getEntryStatus() == entryStatus) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
