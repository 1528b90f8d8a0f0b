/*
 * Period choices from one week to six months, each with a label and a key string that spells the
 * span, e.g. "3month" for THREE_MONTH.
 */
package app.model;

public enum PeriodRange {
    ONE_WEEK("1週間", "1week"),
    ONE_MONTH("1ヶ月", "1month"),
    THREE_MONTH("3ヶ月", "3month"),
    SIX_MONTH("半年", "6month");

    private final String label;
    private final String key;

    private PeriodRange(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.key;
    }
}
