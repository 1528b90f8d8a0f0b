/*
 * Enumerates premium plan types with their string codes. A companion tests a raw type string
 * against the PAYMENT, PREINSTALL and VITALITY codes.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumType {
    FREE("free"),
    PAYMENT("payment"),
    CARRIER("carrier"),
    PREINSTALL("preinstall"),
    VITALITY("vitality");
    
    private static final EnumEntries<PremiumType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String type;

    private PremiumType(String type) {
        this.type = type;
    }

    public static EnumEntries<PremiumType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses exact, case-sensitive equals on the argument, so "payment" gives true and "Payment"
         * gives false. A null argument throws NullPointerException. The two checks below work the
         * same way.
         */
        public final boolean isPayment(String type) {
            return type.equals(PremiumType.PAYMENT.getType());
        }

        public final boolean isPreInstall(String type) {
            return type.equals(PremiumType.PREINSTALL.getType());
        }

        public final boolean isVitality(String type) {
            return type.equals(PremiumType.VITALITY.getType());
        }
    }
}
