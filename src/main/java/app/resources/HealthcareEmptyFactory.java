/*
 * Answers container requests for ObviVioSelectionViewModel: the module definition registers
 * INSTANCE, and invoke forwards to create, which returns a fresh instance each time.
 */
package app.resources;

import app.obvivio.ui.ObviVioSelectionViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioSelectionViewModel, which needs no dependencies.
 */
final class HealthcareEmptyFactory extends Lambda<ObviVioSelectionViewModel> implements Function2<Scope, ParametersHolder, ObviVioSelectionViewModel>{

    public static final HealthcareEmptyFactory INSTANCE = new HealthcareEmptyFactory();

    HealthcareEmptyFactory()
    {
        // Arity 2 covers the scope and parameter arguments.
        super(2);
    }

    public final ObviVioSelectionViewModel create(Scope viewModel, ParametersHolder it) {
        // The scope and parameters are null-checked but otherwise unused, so nothing is resolved
        // and no caller values are read.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        return new ObviVioSelectionViewModel();
    }

    @Override
    public ObviVioSelectionViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
