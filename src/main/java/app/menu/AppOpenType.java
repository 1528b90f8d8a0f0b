/*
 * Kinds of app opening, each with a fixed integer code; the companion turns a first-open flag into
 * one of those codes.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppOpenType {
    APP_FIRST_OPEN(1),
    APP_OPEN(2),
    APP_RESUME(3),
    OTHER(4);

    public static final Companion companion = new Companion(null);

    private final int code;

    AppOpenType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns 1 when isFirstOpen is true and 2 otherwise, so APP_RESUME and OTHER never come
         * from this method.
         */
        public final int codeFor(boolean isFirstOpen) {
            return (isFirstOpen ? APP_FIRST_OPEN : APP_OPEN).getCode();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
