/*
 * Turns a string key into one of two receipt-submission failure kinds through the nested
 * Companion, which never fails for a non-null key.
 */
package tv.every.delishkitchen.core.model.deals;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** レシート投稿失敗時のエラー種別 */
public enum DealsReceiptSubmitErrorStatus {

    /** 終了 */
    CLOSED("closed"),

    /** 投稿可能回数の上限到達 */
    MAX_SUBMISSIONS("max_submissions");

    private static final EnumEntries<DealsReceiptSubmitErrorStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lookup compares this key by exact string equality.
     */
    private final String type;

    DealsReceiptSubmitErrorStatus(String type) {
        this.type = type;
    }

    public static EnumEntries<DealsReceiptSubmitErrorStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null key with an exception. Otherwise it scans both constants and returns the
         * one whose key matches, so "max_submissions" gives MAX_SUBMISSIONS.
         */
        public final DealsReceiptSubmitErrorStatus of(String type) {
            Intrinsics.checkNotNullParameter(type, "type");

            for (DealsReceiptSubmitErrorStatus value : DealsReceiptSubmitErrorStatus.values()) {
                if (Intrinsics.areEqual(value.getType(), type)) {
                    return value;
                }
            }
            // Any unmatched key, such as "expired" or "MAX_SUBMISSIONS", resolves to CLOSED, so
            // the result cannot tell an unrecognised key apart from a real closed error.
            return CLOSED;
        }
    }
}
