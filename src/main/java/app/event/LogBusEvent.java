/*
 * Immutable record that pairs a recipe with a video type string, four float measurements
 * (videoLength, seconds, maxSeconds and totalSeconds) and an int indicatorUsedCount, all under a
 * type string. Every field has a getter. equals compares all eight fields, using Float.compare for
 * the floats, and hashCode folds the same eight fields in constructor order with multiplier 31.
 * Events built from equal arguments therefore behave as the same key in hashed collections.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class LogBusEvent {
    private final int indicatorUsedCount;
    private final float maxSeconds;
    private final RecipeDto recipe;
    private final float seconds;
    private final float totalSeconds;
    private final String type;
    private final float videoLength;
    private final String videoType;

    public LogBusEvent(String type, RecipeDto recipe, String videoType, float videoLength, float seconds, float maxSeconds, float totalSeconds, int indicatorUsedCount) {
        // Only the three object parameters are checked; the floats and the count are stored as
        // given, so negative, zero or NaN values pass through and no relation among them is
        // enforced.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        this.type = type;
        this.recipe = recipe;
        this.videoType = videoType;
        this.videoLength = videoLength;
        this.seconds = seconds;
        this.maxSeconds = maxSeconds;
        this.totalSeconds = totalSeconds;
        this.indicatorUsedCount = indicatorUsedCount;
    }

    public final int getIndicatorUsedCount() {
        return this.indicatorUsedCount;
    }

    public final float getMaxSeconds() {
        return this.maxSeconds;
    }

    public final RecipeDto getRecipe() {
        return this.recipe;
    }

    public final float getSeconds() {
        return this.seconds;
    }

    public final float getTotalSeconds() {
        return this.totalSeconds;
    }

    public final String getType() {
        return this.type;
    }

    public final float getVideoLength() {
        return this.videoLength;
    }

    public final String getVideoType() {
        return this.videoType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogBusEvent)) {
            return false;
        }
        LogBusEvent logBusEvent = (LogBusEvent) other;
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, which
        // matches Float.hashCode, so equal events always get equal hashes.
        return Intrinsics.areEqual(this.type, logBusEvent.type) && Intrinsics.areEqual(this.recipe, logBusEvent.recipe) && Intrinsics.areEqual(this.videoType, logBusEvent.videoType) && Float.compare(this.videoLength, logBusEvent.videoLength) == 0 && Float.compare(this.seconds, logBusEvent.seconds) == 0 && Float.compare(this.maxSeconds, logBusEvent.maxSeconds) == 0 && Float.compare(this.totalSeconds, logBusEvent.totalSeconds) == 0 && this.indicatorUsedCount == logBusEvent.indicatorUsedCount;
    }

    public int hashCode() {
        // The chain multiplies by 31 seven times, once between each pair of the eight fields; int
        // overflow wraps around without error.
        return (((((((((((((this.type.hashCode() * 31) + this.recipe.hashCode()) * 31) + this.videoType.hashCode()) * 31) + Float.hashCode(this.videoLength)) * 31) + Float.hashCode(this.seconds)) * 31) + Float.hashCode(this.maxSeconds)) * 31) + Float.hashCode(this.totalSeconds)) * 31) + Integer.hashCode(this.indicatorUsedCount);
    }

    public String toString() {
        return "LogBusEvent(type=" + this.type + ", recipe=" + this.recipe + ", videoType=" + this.videoType + ", videoLength=" + this.videoLength + ", seconds=" + this.seconds + ", maxSeconds=" + this.maxSeconds + ", totalSeconds=" + this.totalSeconds + ", indicatorUsedCount=" + this.indicatorUsedCount + ")";
    }
}
