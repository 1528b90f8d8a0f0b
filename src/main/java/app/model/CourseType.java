/*
 * Two healthcare courses, each with a string key and a label, and a companion whose fromKey maps a
 * key back to its constant. The scan walks values() in declaration order with null-safe equality
 * on keys. An unmatched or null key resolves to the first-declared course, so fromKey never
 * returns null.
 */
package app.model;

public enum CourseType {
    HEALTH_MAINTENANCE_COURSE("health_maintenance_course", "ヘルスケア基本コース"),
    MODERATE_DIET_COURSE("moderate_diet_course", "ダイエットコース");

    /**
     * Shared companion instance through which fromKey is called.
     */
    public static final CourseType.CourseTypeCompanion Companion = new CourseType.CourseTypeCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String key;
    private final String label;

    private CourseType(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class CourseTypeCompanion {
        // Falls back to HEALTH_MAINTENANCE_COURSE when no entry has the given key.
        public final CourseType fromKey(String type) {
            CourseType[] values = CourseType.values();
            int length = values.length;
            int index = 0;

            CourseType found;
            while(true) {
                if (index < length) {
                    CourseType element = values[index];
                    // e.g. "moderate_diet_course" fails against index 0, increments, and matches
                    // MODERATE_DIET_COURSE at index 1.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), type)) {
                        ++index;
                        continue;
                    }

                    found = element;
                    break;
                }

                // Loop ran past the last entry with no match, so the default is chosen below.
                found = null;
                break;
            }

            return found != null ? found : CourseType.HEALTH_MAINTENANCE_COURSE;
        }

        private CourseTypeCompanion() {
        }

        public CourseTypeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
