/*
 * Stores up to ten int settings indexed by id 0..9, with a bit mask recording which ids have been
 * set. The typed getters each read a fixed index and return a default when its bit is clear. merge
 * copies another instance's set entries over this one, and size counts the set entries.
 */
package app.http2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Settings2 {
    public static final Companion Companion = new Companion(null);
    private int bits;
    /**
     * Unset slots hold 0, and get returns that 0 without consulting the mask, so isSet tells a
     * stored 0 from an unset slot.
     */
    private final int[] values = new int[10];

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int get(int id) {
        return this.values[id];
    }

    public final int getHeaderTableSize() {
        // Mask 2 is 1 << 1, so this reads id 1; the other getters likewise test 1 << 7, 1 << 4 and
        // 1 << 5.
        return (this.bits & 2) != 0 ? this.values[1] : -1;
    }

    public final int getInitialWindowSize() {
        return (this.bits & 128) != 0 ? this.values[7] : 65535;
    }

    public final int getMaxConcurrentStreams() {
        return (this.bits & 16) != 0 ? this.values[4] : Integer.MAX_VALUE;
    }

    public final int getMaxFrameSize(int defaultValue) {
        return (this.bits & 32) != 0 ? this.values[5] : defaultValue;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & this.bits) != 0;
    }

    public final void merge(Settings2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int i = 0;
        while (i < 10) {
            int next = i + 1;
            // Entries set in other overwrite ours; entries unset there leave ours untouched.
            if (other.isSet(i)) {
                set(i, other.get(i));
            }
            i = next;
        }
    }

    public final Settings2 set(int id, int value) {
        // Ids outside 0..9 are silently ignored, so set(10, x) changes nothing and still returns
        // this for chaining.
        if (id >= 0) {
            int[] values = this.values;
            if (id < values.length) {
                this.bits = (1 << id) | this.bits;
                values[id] = value;
            }
        }
        return this;
    }

    public final int size() {
        // Example: after set(1, 4096) and set(5, 16384) the mask is 0b100010 and size returns 2;
        // setting id 1 again keeps it at 2.
        return Integer.bitCount(this.bits);
    }
}
