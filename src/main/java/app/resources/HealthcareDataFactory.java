package app.resources;

import app.obvivio.ui.ObviVioMenuViewModel;
import app.repository.ObviVioMenuRepository;
import app.repository.ObviVioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioMenuViewModel from both meal record repositories.
 */
final class HealthcareDataFactory extends Lambda<ObviVioMenuViewModel> implements Function2<Scope, ParametersHolder, ObviVioMenuViewModel>{

    public static final HealthcareDataFactory INSTANCE = new HealthcareDataFactory();

    HealthcareDataFactory()
    {
        super(2);
    }

    public final ObviVioMenuViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // ObviVioRepository is resolved before ObviVioMenuRepository. If either is not
        // defined, resolution throws and no view model is made. Caller parameters go unread.
        return new ObviVioMenuViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioRepository.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioMenuRepository.class), null, null)
        );
    }

    @Override
    public ObviVioMenuViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
