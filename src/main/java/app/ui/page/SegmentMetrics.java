/*
 * Immutable value holding a NutrientType with a width, height and radius. Only type is
 * null-checked, and the floats are stored with no range check.
 */
package app.ui.page;

import app.model.NutrientType;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentMetrics {
    private final float radius;
    private final NutrientType type;
    private final float width;
    private final float height;

    /**
     * The order is width, height, radius, not the field order, and a swap between them would still
     * compile.
     */
    public SegmentMetrics(NutrientType type, float width, float height, float radius) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getHeight() {
        return this.height;
    }

    public final NutrientType getType() {
        return this.type;
    }
}
