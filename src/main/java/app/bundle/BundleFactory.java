package app.bundle;

import kotlin.collections.ArraysKt;

import org.koin.core.parameter.ParametersHolder;

public abstract class BundleFactory {
    /**
     * No arguments, unlike of(), which always passes given values.
     */
    public static final ParametersHolder empty() {
        return new ParametersHolder();
    }

    /**
     * Each call wraps the given values in a new bundle.
     */
    public static final ParametersHolder of(Object... arguments) {
        return new ParametersHolder(ArraysKt.toMutableList(arguments), null);
    }
}
