/*
 * Video quality choices, each with a label and a long bitrate, where AUTO carries -1; the
 * companion maps a bitrate back to a quality.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoQuality {
    AUTO("auto", -1L),
    LOWEST("lowest", 240000L),
    LOW("low", 333000L),
    MIDDLE("middle", 640000L),
    HIGH("high", 1253000L),
    HIGHEST("highest", 2540000L);

    public static final Companion companion = new Companion(null);

    private final String label;
    private final long bitrate;

    VideoQuality(String label, long bitrate) {
        this.label = label;
        this.bitrate = bitrate;
    }

    public final long getBitrate() {
        return this.bitrate;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses exact equality only: 640000 gives MIDDLE, while 500000 or -1 give AUTO, so any
         * unlisted bitrate becomes AUTO.
         */
        public final VideoQuality fromBitrate(long bitrate) {
            for (VideoQuality quality : VideoQuality.values()) {
                if (quality.getBitrate() == bitrate) {
                    return quality;
                }
            }
            return VideoQuality.AUTO;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
