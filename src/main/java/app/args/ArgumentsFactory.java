/*
 * Builds a Koin ParametersHolder whose single element is an ArgumentArray over a copy of the
 * caller's values.
 */
package app.args;

import org.koin.core.parameter.ParametersHolder;

import app.bundle.BundleFactory;

import java.util.Arrays;

public abstract class ArgumentsFactory {
    public static final ParametersHolder of(final Object... parameters) {
        // Arrays.copyOf decouples the stored array from the caller's, so later writes to the
        // passed array are not seen.
        return BundleFactory.of(new ArgumentArray(Arrays.copyOf(parameters, parameters.length)));
    }
}
