/*
 * Supplies HealthcareAdviceViewModel to the dependency container. The module definition registers
 * INSTANCE for that type, invoke forwards each request to create, and create wraps a
 * HealthcareRepository resolved from the requesting scope in a new view model.
 */
package app.resources;

import advice.HealthcareAdviceViewModel;

import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareClientFactory extends Lambda<HealthcareAdviceViewModel> implements Function2<Scope, ParametersHolder, HealthcareAdviceViewModel>{

    public static final HealthcareClientFactory INSTANCE = new HealthcareClientFactory();

    HealthcareClientFactory()
    {
        super(2);
    }

    public final HealthcareAdviceViewModel create(Scope viewModel, ParametersHolder it) {
        // Both arguments must be non-null, but the parameter holder is checked and never read.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        return new HealthcareAdviceViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null));
    }

    @Override
    public HealthcareAdviceViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }

}
