/*
 * Answers container requests for ObviVioMenuEditViewModel. The module definition registers
 * INSTANCE, invoke forwards to create, and create combines a caller-passed menu id with
 * ObviVioMenuRepository resolved from the scope.
 */
package app.resources;

import app.obvivio.ui.ObviVioMenuEditViewModel;
import app.repository.ObviVioMenuRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioMenuEditViewModel for a single menu chosen by the caller.
 */
final class HealthcareTimestampFactory extends Lambda<ObviVioMenuEditViewModel> implements Function2<Scope, ParametersHolder, ObviVioMenuEditViewModel>{

    public static final HealthcareTimestampFactory INSTANCE = new HealthcareTimestampFactory();

    HealthcareTimestampFactory()
    {
        super(2);
    }

    public final ObviVioMenuEditViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // The id is read before the repository is resolved. A caller passing 7L gets menuId 7,
        // while an empty parameter list makes elementAt fail and a null first value fails on
        // longValue, both before any lookup.
        long menuId = ((Number) it.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new ObviVioMenuEditViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioMenuRepository.class), null, null)
                , menuId
        );
    }

    @Override
    public ObviVioMenuEditViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }

}
