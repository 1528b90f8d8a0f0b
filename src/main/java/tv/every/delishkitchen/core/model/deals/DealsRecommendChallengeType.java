/*
 * Pairs each recommended-challenge kind with an integer code and a display label, and maps a code
 * back to its kind, using UNKNOWN when the code is not listed.
 */
package tv.every.delishkitchen.core.model.deals;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * おすすめチャレンジの種別と表示名
 * */
public enum DealsRecommendChallengeType {

    UNKNOWN(0, ""),

    PRESENT(1, "アンケート"),

    RECEIPT_CAMPAIGNS(2, "レシート"),

    CHECK_IN(3, "チェックイン");

    private static final EnumEntries<DealsRecommendChallengeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;

    /**
     * Label text shown for the kind. It is fixed per constant and never changes after
     * construction.
     */
    private final String typeName;
    DealsRecommendChallengeType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public static EnumEntries<DealsRecommendChallengeType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }

    public final String getTypeName() {
        return typeName;
    }

    public static final Companion companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants linearly by code. For example, of(3) gives CHECK_IN and of(1) gives
         * PRESENT, while an unlisted code such as 7 or -1 returns UNKNOWN instead of throwing.
         */
        public final DealsRecommendChallengeType of(int type) {
            for (DealsRecommendChallengeType value : DealsRecommendChallengeType.values()) {
                if (value.getType() == type) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
