/*
 * Immutable record that ties one recipe step to a video type string, four float measurements
 * (videoLength, seconds, maxSeconds and totalSeconds) and an int indicatorUsedCount, under a type
 * string. Getters return the step, the type and the numbers, while videoType is read only by
 * equals, hashCode and toString. equals checks all eight fields, with Float.compare for the
 * floats, and hashCode combines the same fields in the same order, so the two stay consistent.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import tv.every.delishkitchen.core.model.recipe.StepDto;

public final class LogStepVideoBusEvent {
    private final int indicatorUsedCount;
    private final float maxSeconds;
    private final float seconds;
    private final StepDto stepDto;
    private final float totalSeconds;
    private final String type;
    private final float videoLength;
    private final String videoType;

    public LogStepVideoBusEvent(String type, StepDto stepDto, String videoType, float videoLength, float seconds, float maxSeconds, float totalSeconds, int indicatorUsedCount) {
        // Only type, stepDto and videoType must be non-null; the numeric fields accept any value,
        // including zero, negatives and NaN.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(stepDto, "stepDto");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        this.type = type;
        this.stepDto = stepDto;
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

    public final float getSeconds() {
        return this.seconds;
    }

    public final StepDto getStepDto() {
        return this.stepDto;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogStepVideoBusEvent)) {
            return false;
        }
        LogStepVideoBusEvent logStepVideoBusEvent = (LogStepVideoBusEvent) other;
        // stepDto equality comes from the step object's own equals; for the floats, Float.compare
        // counts NaN as equal to NaN and keeps 0.0f apart from -0.0f.
        return Intrinsics.areEqual(this.type, logStepVideoBusEvent.type) && Intrinsics.areEqual(this.stepDto, logStepVideoBusEvent.stepDto) && Intrinsics.areEqual(this.videoType, logStepVideoBusEvent.videoType) && Float.compare(this.videoLength, logStepVideoBusEvent.videoLength) == 0 && Float.compare(this.seconds, logStepVideoBusEvent.seconds) == 0 && Float.compare(this.maxSeconds, logStepVideoBusEvent.maxSeconds) == 0 && Float.compare(this.totalSeconds, logStepVideoBusEvent.totalSeconds) == 0 && this.indicatorUsedCount == logStepVideoBusEvent.indicatorUsedCount;
    }

    public int hashCode() {
        // Each of the eight fields in turn is added after multiplying the running total by 31, and
        // overflow wraps silently. Example: if every field hashes to 0 except indicatorUsedCount
        // 3, the result is 3.
        return (((((((((((((this.type.hashCode() * 31) + this.stepDto.hashCode()) * 31) + this.videoType.hashCode()) * 31) + Float.hashCode(this.videoLength)) * 31) + Float.hashCode(this.seconds)) * 31) + Float.hashCode(this.maxSeconds)) * 31) + Float.hashCode(this.totalSeconds)) * 31) + Integer.hashCode(this.indicatorUsedCount);
    }

    public String toString() {
        return "LogStepVideoBusEvent(type=" + this.type + ", stepDto=" + this.stepDto + ", videoType=" + this.videoType + ", videoLength=" + this.videoLength + ", seconds=" + this.seconds + ", maxSeconds=" + this.maxSeconds + ", totalSeconds=" + this.totalSeconds + ", indicatorUsedCount=" + this.indicatorUsedCount + ")";
    }
}
