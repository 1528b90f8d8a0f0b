/*
 * Answers container requests for ObviVioMenuCandidateViewModel. The module definition registers
 * the shared INSTANCE as this type's factory. Each request reaches invoke, which forwards to
 * create, and create wraps a repository from the requesting scope in a new view model, one per
 * call.
 */
package app.resources;

import app.obvivio.ui.ObviVioMenuCandidateViewModel;
import app.repository.ObviVioMenuRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioMenuCandidateViewModel.
 */
final class HealthcareStorageFactory extends Lambda<ObviVioMenuCandidateViewModel> implements Function2<Scope, ParametersHolder, ObviVioMenuCandidateViewModel>{

    /**
     * Holds no other state, so one instance serves every request.
     */
    public static final HealthcareStorageFactory INSTANCE = new HealthcareStorageFactory();

    HealthcareStorageFactory()
    {
        super(2);
    }

    public final ObviVioMenuCandidateViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // Both checks throw on null even though the parameter holder is never read.
        Intrinsics.checkNotNullParameter(it, "it");

        // Only ObviVioMenuRepository is taken from the scope, resolved without a qualifier, and
        // anything the caller passes is ignored.
        return new ObviVioMenuCandidateViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioMenuRepository.class), null, null));
    }

    @Override
    public ObviVioMenuCandidateViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }

}
