/*
 * Lists three point-earning states of a flyer challenge with no attached code, so only each
 * constant's name and declaration order identify it.
 */
package tv.every.delishkitchen.core.model.deals;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DealsFlyerChallengeStatus {
    /** ポイント獲得権なし */
    NO_RIGHT_TO_POINTS,
    /** ポイント獲得権あり */
    RIGHT_TO_POINTS,
    /** 受け取り済み */
    RECEIVED;

    private static final EnumEntries<DealsFlyerChallengeStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DealsFlyerChallengeStatus> getEntries() {
        return $ENTRIES;
    }
}
