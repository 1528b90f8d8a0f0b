package app.main;

import kotlin.jvm.internal.Intrinsics;

/**
 * Events for the main screen. Launch carries a RouteTarget; the others are singletons compared by
 * identity.
 */
public interface MainEvent {

    public final static class Launch implements MainEvent {
        private final RouteTarget routeEvent;

        public Launch(RouteTarget routeTarget) {
            Intrinsics.checkNotNullParameter(routeTarget, "routeEvent");
            this.routeEvent = routeTarget;
        }

        public final RouteTarget getRouteEvent() {
            return this.routeEvent;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // Two Launch events are equal when their route targets are equal.
                return obj instanceof Launch && Intrinsics.areEqual(this.routeEvent, ((Launch) obj).routeEvent);
            }
            return true;
        }

        public int hashCode() {
            return this.routeEvent.hashCode();
        }

        public String toString() {
            return "Launch(routeEvent=" + this.routeEvent + ')';
        }
    }

    /**
     * Skip, Finish and Idle have private constructors, so only INSTANCE exists.
     */
    public final static class Skip implements MainEvent {
        public static final Skip INSTANCE = new Skip();

        private Skip() {
        }
    }

    public final static class Finish implements MainEvent {
        public static final Finish INSTANCE = new Finish();

        private Finish() {
        }
    }

    public final static class Idle implements MainEvent {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }
}
