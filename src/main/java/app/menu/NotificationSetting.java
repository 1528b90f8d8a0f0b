/*
 * Three notification preferences stored as the ints 0 to 2, with a companion that decodes a stored
 * int.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NotificationSetting {
    ON(0),
    WIFI_ONLY(1),
    OFF(2);

    public static final Companion companion = new Companion(null);

    private final int value;

    NotificationSetting(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unlike the fallback lookups in FinishState and ThresholdLevel, an unknown value such as
         * 3 throws IllegalArgumentException, and the message includes that value.
         */
        public final NotificationSetting fromValue(int value) {
            for (NotificationSetting setting : NotificationSetting.values()) {
                if (setting.getValue() == value) {
                    return setting;
                }
            }
            throw new IllegalArgumentException("type not found. type is " + value);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
