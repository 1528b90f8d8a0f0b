package app.resources;

import app.graph.HealthcareGraphViewModel;
import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates HealthcareGraphViewModel from HealthcareRepository and CommonPrefs.
 */
final class HealthcareAccountFactory extends Lambda<HealthcareGraphViewModel> implements Function2<Scope, ParametersHolder, HealthcareGraphViewModel>{

    public static final HealthcareAccountFactory INSTANCE = new HealthcareAccountFactory();

    HealthcareAccountFactory()
    {
        super(2);
    }

    public final HealthcareGraphViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // Both dependencies are resolved in argument order without qualifiers. If either is not
        // defined, resolution throws. Caller parameters go unread.
        return new HealthcareGraphViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null)
        );
    }

    @Override
    public HealthcareGraphViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
