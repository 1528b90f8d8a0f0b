/*
 * Immutable value holding a NutrientType, a title, and a width, height and radius. type and title
 * are null-checked, while the floats are stored as given, with no range check. equals is inherited
 * from Object, so two instances compare by identity.
 */
package app.ui.page;

import app.model.NutrientType;

import kotlin.jvm.internal.Intrinsics;

public final class LabeledSegmentMetrics {
    private final float radius;
    private final String title;
    private final NutrientType type;
    private final float width;
    private final float height;

    /**
     * The floats come in as width, height, radius, which is not the field order, so swapped
     * arguments would compile without complaint.
     */
    public LabeledSegmentMetrics(NutrientType type, String title, float width, float height, float radius) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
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

    public final String getTitle() {
        return this.title;
    }

    public final NutrientType getType() {
        return this.type;
    }
}
