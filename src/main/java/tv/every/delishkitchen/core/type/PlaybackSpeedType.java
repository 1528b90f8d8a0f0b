/*
 * Lists the video playback speeds from 0.8x to 1.5x, each with a view id from Ids. Companion maps
 * a position to a speed and steps through the speeds in declaration order, wrapping from the last
 * back to the first.
 */
package tv.every.delishkitchen.core.type;

import resources.Ids;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PlaybackSpeedType {

    SPEED0_8(0.8f, Ids.speed0_8),
    SPEED1_0(1.0f, Ids.speed1_0),
    SPEED1_3(1.3f, Ids.speed1_3),
    SPEED1_5(1.5f, Ids.speed1_5),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final float speed;
    private final int id;

    PlaybackSpeedType(float speed, int id) {
        this.speed = speed;
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return id;
    }

    public final float getSpeed() {
        return speed;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * position is the index into values(): 0 gives SPEED0_8, and any value outside 0 to 3
         * throws ArrayIndexOutOfBoundsException.
         */
        public final PlaybackSpeedType fromPosition(int position) {
            return values()[position];
        }

        public final PlaybackSpeedType getNextSpeed(PlaybackSpeedType currentSpeed) {
            // Example: SPEED1_5 has ordinal 3, and (3 + 1) % 4 is 0, so the next speed is
            // SPEED0_8. The cycle follows declaration order, so reordering the constants changes
            // it.
            int nextPosition = (currentSpeed.ordinal() + 1) % values().length;
            return values()[nextPosition];
        }

    }
}
