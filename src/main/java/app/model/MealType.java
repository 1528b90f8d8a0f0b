/*
 * Four meal slots, each with a label and a string key, plus a companion fromKey that maps a key
 * back to its constant. The lookup scans values() in declaration order using null-safe equality on
 * keys and stops at the first match. Any key that matches nothing, including null, yields
 * BREAKFAST, so "snack" resolves to SNACK but "brunch" silently becomes BREAKFAST.
 */
package app.model;

public enum MealType {
    BREAKFAST("朝食", "breakfast"),
    LUNCH("昼食", "lunch"),
    DINNER("夕食", "dinner"),
    SNACK("間食", "snack");

    /**
     * Shared companion instance used to reach fromKey.
     */
    public static final MealType.MealTypeCompanion Companion = new MealType.MealTypeCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String label;
    private final String key;

    private MealType(String label, String key) {
        this.label = label;
        this.key = key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class MealTypeCompanion {
        // Falls back to BREAKFAST when no entry has the given key.
        public final MealType fromKey(String type) {
            MealType[] values = MealType.values();
            int length = values.length;
            int index = 0;

            MealType found;
            while(true) {
                if (index < length) {
                    MealType element = values[index];
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), type)) {
                        ++index;
                        continue;
                    }

                    found = element;
                    break;
                }

                // Loop exhausted with no match; the return below substitutes the default.
                found = null;
                break;
            }

            return found != null ? found : MealType.BREAKFAST;
        }

        private MealTypeCompanion() {
        }

        public MealTypeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
