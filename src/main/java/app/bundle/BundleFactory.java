package app.bundle;

import collections.g_2;

public abstract class BundleFactory {
    /**
     * Null arguments, unlike of(), which always passes given values.
     */
    public static final ArgumentBundle empty() {
        return new ArgumentBundle(null, 1, null);
    }

    /**
     * Each call wraps the given values in a new bundle.
     */
    public static final ArgumentBundle of(Object... arguments) {
        return new ArgumentBundle(g_2.M(arguments));
    }
}
