/*
 * Main-screen events: one LaunchEvent type wrapping a RouteTarget, plus three stateless singletons
 * also exposed as the interface constants Error, FirstLaunch and Loading.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

/**
 * Events for the main screen. LaunchEvent carries a RouteTarget; the others are singletons compared by
 * identity.
 */
public interface MainEvent {

    public final static class LaunchEvent implements MainEvent {
        private final RouteTarget routeEvent;

        public LaunchEvent(RouteTarget routeTarget) {
            // Rejects a null target, so hashCode and toString never see null.
            Intrinsics.checkNotNullParameter(routeTarget, "routeEvent");
            this.routeEvent = routeTarget;
        }

        public final RouteTarget getRouteEvent() {
            return this.routeEvent;
        }

        public boolean equals(Object other) {
            // Two LaunchEvents are equal when their targets are equal; for example, two distinct
            // events wrapping LiveTarget(7) match.
            if (this != other) {
                return other instanceof LaunchEvent && Intrinsics.areEqual(this.routeEvent, ((LaunchEvent) other).routeEvent);
            }
            return true;
        }

        public int hashCode() {
            // Reuses the target's hash so that equal events hash alike, consistent with equals.
            return this.routeEvent.hashCode();
        }

        public String toString() {
            return "LaunchEvent(routeEvent=" + this.routeEvent + ')';
        }
    }

    /**
     * ErrorEvent, FirstLaunchEvent and LoadingEvent have private constructors, so only INSTANCE exists.
     */
    public final static class ErrorEvent implements MainEvent {
        public static final ErrorEvent INSTANCE = new ErrorEvent();

        private ErrorEvent() {
        }
    }

    public final static class FirstLaunchEvent implements MainEvent {
        public static final FirstLaunchEvent INSTANCE = new FirstLaunchEvent();

        private FirstLaunchEvent() {
        }
    }

    public final static class LoadingEvent implements MainEvent {
        public static final LoadingEvent INSTANCE = new LoadingEvent();

        private LoadingEvent() {
        }
    }

    /**
     * Aliases for the INSTANCE fields; comparing against either gives the same object.
     */
    MainEvent Error = ErrorEvent.INSTANCE;
    MainEvent FirstLaunch = FirstLaunchEvent.INSTANCE;
    MainEvent Loading = LoadingEvent.INSTANCE;
}
