/*
 * Report sections, each identified only by a string key such as "meal_records".
 */
package app.model;

public enum ReportSection {
    SUMMARY("summary"),
    MEAL_RECORDS("meal_records"),
    PHYSICAL_RECORD("physical_record"),
    BANNER("banner");

    private final String key;

    private ReportSection(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
