/*
 * Playback speed multipliers, each paired with an int label reference from PlaybackSpeedLabels,
 * and a companion that steps through the speeds in declaration order.
 */
package app.menu;

import app.param.PlaybackSpeedLabels;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PlaybackSpeed {
    SPEED0_8(0.8f, PlaybackSpeedLabels.SPEED0_8),
    SPEED1_0(1.0f, PlaybackSpeedLabels.SPEED1_0),
    SPEED1_3(1.3f, PlaybackSpeedLabels.SPEED1_3),
    SPEED1_5(1.5f, PlaybackSpeedLabels.SPEED1_5);

    public static final Companion companion = new Companion(null);

    private final float speed;
    private final int labelRes;

    PlaybackSpeed(float speed, int labelRes) {
        this.speed = speed;
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public static final class Companion {
        private Companion() {
        }

        // Cycles to the next speed, wrapping back to the first after the last.
        public final PlaybackSpeed next(PlaybackSpeed currentSpeed) {
            Intrinsics.checkNotNullParameter(currentSpeed, "currentSpeed");
            // The step uses the ordinal, so the cycle follows declaration order, and constants
            // must stay listed in the order they should cycle.
            int index = currentSpeed.ordinal();
            // The modulo wraps the last index: from SPEED1_5 (ordinal 3), (3 + 1) % 4 = 0 gives
            // SPEED0_8; from SPEED1_0, 1 + 1 = 2 gives SPEED1_3.
            return PlaybackSpeed.values()[(index + 1) % PlaybackSpeed.values().length];
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
