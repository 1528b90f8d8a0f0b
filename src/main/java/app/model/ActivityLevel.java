/*
 * Three activity levels, each pairing a string key with a label, plus a companion whose fromKey
 * turns a stored key back into a constant. The lookup is a linear scan over values() in
 * declaration order, comparing keys with null-safe equality, so the first match wins and a null or
 * unknown key yields the default instead of throwing.
 */
package app.model;

public enum ActivityLevel {
    LOW("low", "運動はしない"),
    MIDDLE("middle", "軽く運動する"),
    HIGH("high", "活発に活動");

    /**
     * Single shared companion instance; callers reach fromKey through ActivityLevel.Companion
     * rather than through a static method on the enum.
     */
    public static final ActivityLevel.ActivityLevelCompanion Companion = new ActivityLevel.ActivityLevelCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String key;
    private final String label;

    private ActivityLevel(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class ActivityLevelCompanion {
        // Falls back to LOW when no entry has the given key.
        public final ActivityLevel fromKey(String type) {
            ActivityLevel[] values = ActivityLevel.values();
            int length = values.length;
            int index = 0;

            ActivityLevel found;
            while(true) {
                if (index < length) {
                    ActivityLevel element = values[index];
                    // Intrinsics.areEqual is null-safe, so a null type simply never matches; e.g.
                    // "middle" fails at index 0 and matches MIDDLE at index 1.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), type)) {
                        ++index;
                        continue;
                    }

                    found = element;
                    break;
                }

                // Reached only after every entry was checked without a match, which lets the
                // return below substitute the default.
                found = null;
                break;
            }

            return found != null ? found : ActivityLevel.LOW;
        }

        private ActivityLevelCompanion() {
        }

        public ActivityLevelCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
