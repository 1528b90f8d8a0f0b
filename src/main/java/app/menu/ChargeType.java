/*
 * Four charge types, each holding a lowercase string value. The Companion's checks compare a raw
 * type string against the PAYMENT or PREINSTALL value, so callers can test a string directly
 * without first mapping it to a constant.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ChargeType {
    FREE("free"),
    PAYMENT("payment"),
    CARRIER("carrier"),
    PREINSTALL("preinstall");

    public static final Companion Companion = new Companion(null);
    private final String value;

    ChargeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The match is exact and case-sensitive: "payment" passes and "Payment" fails. A null
         * argument is rejected by the not-null check before any comparison.
         */
        public final boolean isPayment(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return Intrinsics.areEqual(type, ChargeType.PAYMENT.getValue());
        }

        public final boolean isPreinstall(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return Intrinsics.areEqual(type, ChargeType.PREINSTALL.getValue());
        }
    }
}
