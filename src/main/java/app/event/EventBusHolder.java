/*
 * Holds one EventBus, built at class load on EventScope's shared scope, for app-wide access.
 */
package app.event;

public final class EventBusHolder {
    public static final EventBusHolder INSTANCE = new EventBusHolder();
    public static final EventBus bus = new EventBus(EventScope.getScope());

    private EventBusHolder() {
    }

    public final EventBus getBus() {
        return bus;
    }
}
