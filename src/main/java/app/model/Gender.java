/*
 * Two genders keyed by a string, with a companion fromKey that resolves a stored key by scanning
 * values() in declaration order using null-safe equality. A null or unrecognised key resolves to
 * FEMALE rather than failing, so a missing value cannot be told apart from an explicit "female".
 */
package app.model;

public enum Gender {
    FEMALE("female", "女性"),
    MALE("male", "男性");

    public static final Gender.GenderCompanion Companion = new Gender.GenderCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String key;
    private final String label;

    private Gender(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class GenderCompanion {
        // Falls back to FEMALE when no entry has the given key.
        public final Gender fromKey(String type) {
            Gender[] values = Gender.values();
            int length = values.length;
            int index = 0;

            Gender found;
            while(true) {
                if (index < length) {
                    Gender element = values[index];
                    // e.g. "male" fails against FEMALE at index 0 and matches MALE at index 1.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), type)) {
                        ++index;
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            return found != null ? found : Gender.FEMALE;
        }

        private GenderCompanion() {
        }

        public GenderCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
