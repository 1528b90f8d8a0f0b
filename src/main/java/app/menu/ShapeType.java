/*
 * Shape kinds, each with a label string; the companion tests a raw string against the SQUARE and
 * STEP labels.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ShapeType {
    RECTANGLE("長方形"),
    SQUARE("正方形"),
    STEP("ステップ");

    public static final Companion companion = new Companion(null);

    private final String label;

    ShapeType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches only the exact label text of SQUARE, so the constant name "SQUARE" returns
         * false, and null throws from the parameter check.
         */
        public final boolean isSquare(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return Intrinsics.areEqual(type, ShapeType.SQUARE.getLabel());
        }

        /**
         * Applies the same exact-label rule as isSquare, against the label of STEP.
         */
        public final boolean isStep(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return Intrinsics.areEqual(type, ShapeType.STEP.getLabel());
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
