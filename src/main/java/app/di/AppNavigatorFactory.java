/*
 * Creates the AppRouter implementation. createNavigator checks that CommonPrefs and AppConfig are
 * non-null, then returns a new AppNavigator holding them, so each call builds a separate navigator
 * with nothing cached.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import navigation.AppRouter;
import app.param.AppConfig;
import app.history2.CommonPrefs;

public final class AppNavigatorFactory {
    /**
     * Static Companion instance; the Companion class declares nothing but its two constructors.
     */
    public static final Companion companion = new Companion(null);

    public final AppRouter createNavigator(
            final CommonPrefs commonPreference,
            final AppConfig config
    ) {
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(config, "config");
        return new AppNavigator(commonPreference, config);
    }

    /** Companion. */
    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only forwards to the private
         * no-argument one.
         */
        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
            super();
        }
    }
}
