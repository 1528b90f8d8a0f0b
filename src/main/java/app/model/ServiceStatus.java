/*
 * Service availability states keyed by a string value, plus a companion fromValue that resolves a
 * value back to a constant. It scans values() in declaration order with null-safe equality on the
 * value and returns the first match. An unknown or null value resolves to AVAILABLE, so an
 * unexpected status string is treated as available rather than failing.
 */
package app.model;

public enum ServiceStatus {
    AVAILABLE("available"),
    MAINTENANCE("maintenance"),
    UNAVAILABLE("unavailable");

    public static final ServiceStatus.ServiceStatusCompanion Companion = new ServiceStatus.ServiceStatusCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private final String value;

    private ServiceStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class ServiceStatusCompanion {
        // Falls back to AVAILABLE when no entry has the given value.
        public final ServiceStatus fromValue(String type) {
            ServiceStatus[] values = ServiceStatus.values();
            int length = values.length;
            int index = 0;

            ServiceStatus found;
            while(true) {
                if (index < length) {
                    ServiceStatus element = values[index];
                    // e.g. "unavailable" fails at indexes 0 and 1 and matches UNAVAILABLE at index
                    // 2.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(element.getValue(), type)) {
                        ++index;
                        continue;
                    }

                    found = element;
                    break;
                }

                // No entry matched; the caller gets the default instead of null.
                found = null;
                break;
            }

            return found != null ? found : ServiceStatus.AVAILABLE;
        }

        private ServiceStatusCompanion() {
        }

        public ServiceStatusCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
