/*
 * Answers container requests for HealthRecordViewModel. The module definition registers INSTANCE
 * for that type, invoke forwards to create, and create builds a new view model around a
 * HealthcareRepository resolved from the requesting scope.
 */
package app.resources;

import app.graph.HealthRecordViewModel;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareUseCaseFactory extends Lambda<HealthRecordViewModel> implements Function2<Scope, ParametersHolder, HealthRecordViewModel>{

    public static final HealthcareUseCaseFactory INSTANCE = new HealthcareUseCaseFactory();

    HealthcareUseCaseFactory()
    {
        super(2);
    }

    public final HealthRecordViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // The parameter holder is checked for null but never read.
        Intrinsics.checkNotNullParameter(it, "it");

        // The repository lookup uses no qualifier or parameters and throws if the scope has no
        // definition for it.
        return new HealthRecordViewModel(
                viewModel.get(
                        Reflection.getOrCreateKotlinClass(HealthcareRepository.class),
                        null,
                        null
                ));
    }

    @Override
    public HealthRecordViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
