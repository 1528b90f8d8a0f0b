/*
 * Maps each campaign kind to a lowercase string key, and lets callers ask, through the shared
 * static companion, whether an arbitrary string matches one of those keys.
 */
package model.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CampaignType {
    PREMIUM_CAMPAIGN("premium_campaign"),
    CONSUMABLE_PREMIUM_CAMPAIGN("consumable_premium_campaign");

    public static final Companion companion = new Companion(null);
    private final String value;

    CampaignType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans every constant in declaration order and returns true on the first exact,
         * case-sensitive match with its value. For example, "premium_campaign" gives true and
         * "Premium_Campaign" gives false. A null type is rejected by the not-null check before the
         * loop runs.
         */
        public final boolean containsType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (CampaignType campaignType : CampaignType.values()) {
                if (Intrinsics.areEqual(campaignType.getValue(), type)) {
                    return true;
                }
            }
            return false;
        }
    }
}
