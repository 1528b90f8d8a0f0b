/*
 * Represents whether a user has applied to a check-in campaign as three states with integer codes
 * 0 to 2, and turns a code back into its state through the nested Companion.
 */
package tv.every.delishkitchen.core.model.checkinCampaign;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SubmissionStatus {

    /** 応募していない */
    NOT_APPLY(0),

    /** 再応募不可 */
    RE_APPLY_RESTRICTED(1),

    /** 応募済み */
    ALREADY_APPLY(2);

    private static final EnumEntries<SubmissionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Each constant has its own code, which keeps the Companion lookup unambiguous.
     */
    private final int submissionStatus;

    SubmissionStatus(int submissionStatus) {
        this.submissionStatus = submissionStatus;
    }

    public static EnumEntries<SubmissionStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getSubmissionStatus() {
        return submissionStatus;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first constant whose code matches, so of(1) gives RE_APPLY_RESTRICTED. Codes
         * such as 3 or -1 match nothing and end in NoSuchElementException.
         */
        public final SubmissionStatus of(int submissionStatus) {
            for (SubmissionStatus value : SubmissionStatus.values()) {
                if (value.getSubmissionStatus() == submissionStatus) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
