/*
 * Stores the autoplay setting for home videos as an int from 0 to 2, read through getType.
 * Companion.fromType turns a stored int back into its constant.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HomeVideoSetting {

    //自動再生をする
    ON(0),
    //Wifiのみで自動再生をする
    WIFI_ONLY(1),
    //自動再生をしない
    OFF(2),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int type;

    HomeVideoSetting(int type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in order and returns the first match. Unlike the lookups in CookingSec or
         * PointLogType there is no fallback, so an int outside 0 to 2, such as 3, raises
         * IllegalArgumentException with the value in its message.
         */
        public final HomeVideoSetting fromType(int type) {
            for (HomeVideoSetting setting : HomeVideoSetting.values()) {
                if (setting.getType() == type) {
                    return setting;
                }
            }
            throw new IllegalArgumentException("type not found. type is " + type);
        }
    }
}
