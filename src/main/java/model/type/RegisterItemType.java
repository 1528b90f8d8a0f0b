/*
 * Maps each item kind to a lowercase string key. It also answers, through a static method or the
 * shared companion, whether an incoming string names one of the seven supported kinds.
 */
package model.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RegisterItemType {
    IMAGE("image"),
    REGISTER_LINK("register_link"),
    TERMS("terms"),
    PUBLISHERS_RANKING("publishers_ranking"),
    FEATURED_RECIPES("featured_recipes"),
    REGISTER_BUTTONS("register_buttons"),
    ARRANGED_REGISTER_BUTTONS("arranged_register_buttons");

    public static final Companion Companion = new Companion(null);
    private final String value;

    RegisterItemType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Static shortcut that delegates to the companion's containsType, so callers need not go
     * through the Companion field.
     */
    public static boolean isSupported(String type) {
        return Companion.containsType(type);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true as soon as some constant's value equals type exactly, case-sensitively, and
         * false after checking all seven. For example, "terms" gives true, while "TERMS" and ""
         * both give false. A null type is rejected before the scan.
         */
        public final boolean containsType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (RegisterItemType registerItemType : RegisterItemType.values()) {
                if (Intrinsics.areEqual(registerItemType.getValue(), type)) {
                    return true;
                }
            }
            return false;
        }
    }
}
