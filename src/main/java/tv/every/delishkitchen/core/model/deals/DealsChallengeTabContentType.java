/*
 * Identifies the kinds of content on the challenge tab by string keys and resolves a key to its
 * constant. Lookup never fails for a non-null key, because any key not listed falls back to
 * UNKNOWN.
 */
package tv.every.delishkitchen.core.model.deals;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** チャレンジタブのコンテンツ種別 */
public enum DealsChallengeTabContentType {

    /** おすすめのまとめ */
    RECOMMENDED_CHALLENGES("recommended_challenges"),

    /** レシートキャンペーン */
    RECEIPT_CAMPAIGNS("receipt_campaigns"),

    /** アンケート */
    QUESTIONNAIRES("questionnaires"),

    /** 未定義 */
    UNKNOWN("unknown");

    private static final EnumEntries<DealsChallengeTabContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lookup compares this key by exact, case-sensitive string equality.
     */
    private final String type;

    DealsChallengeTabContentType(String type) {
        this.type = type;
    }

    public static EnumEntries<DealsChallengeTabContentType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DealsChallengeTabContentType of(String type) {
            // A null key is rejected with an exception before the loop runs, so the UNKNOWN
            // fallback only covers non-null strings.
            Intrinsics.checkNotNullParameter(type, "type");

            for (DealsChallengeTabContentType value : DealsChallengeTabContentType.values()) {
                if (Intrinsics.areEqual(value.getType(), type)) {
                    return value;
                }
            }
            // Reached for unlisted keys such as "coupons" or "Questionnaires". The literal
            // "unknown" also ends on UNKNOWN, but through the loop.
            return UNKNOWN;
        }
    }
}
