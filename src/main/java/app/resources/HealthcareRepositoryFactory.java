/*
 * Answers container requests for ExternalObviVioMenuViewModel. The module definition registers the
 * shared INSTANCE for that type. Each request reaches invoke, which forwards to create, and create
 * resolves its single dependency from the requesting scope and returns a new view model.
 */
package app.resources;

import app.obvivio.ui.ExternalObviVioMenuViewModel;
import app.repository.ObviVioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ExternalObviVioMenuViewModel around ObviVioRepository.
 */
final class HealthcareRepositoryFactory extends Lambda<ExternalObviVioMenuViewModel> implements Function2<Scope, ParametersHolder, ExternalObviVioMenuViewModel>{

    /**
     * The class keeps no state besides this instance, so one object can serve every request.
     */
    public static final HealthcareRepositoryFactory INSTANCE = new HealthcareRepositoryFactory();

    HealthcareRepositoryFactory()
    {
        // Arity 2 matches the scope and parameter arguments of Function2.
        super(2);
    }

    public final ExternalObviVioMenuViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // Parameters go unread. The repository is resolved without a qualifier, so only the
        // default ObviVioRepository definition is ever used.
        return new ExternalObviVioMenuViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioRepository.class), null, null));
    }

    @Override
    public ExternalObviVioMenuViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
