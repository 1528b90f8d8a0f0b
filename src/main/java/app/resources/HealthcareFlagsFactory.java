/*
 * Answers container requests for ObviVioViewModel3. The module definition registers INSTANCE,
 * invoke forwards to create, and create combines the caller-passed values with an
 * ObviVioRepository from the scope.
 */
package app.resources;

import app.obvivio.ui.ObviVioViewModel3;
import app.repository.ObviVioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds ObviVioViewModel3 from three flags supplied by the caller.
 */
final class HealthcareFlagsFactory extends Lambda<ObviVioViewModel3> implements Function2<Scope, ParametersHolder, ObviVioViewModel3>{

    public static final HealthcareFlagsFactory INSTANCE = new HealthcareFlagsFactory();

    HealthcareFlagsFactory()
    {
        super(2);
    }

    public final ObviVioViewModel3 create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // The caller must pass at least three Booleans in this order: selection mode, recommend
        // visibility, edit mode. For example, (true, false, true) gives isMenuSelectionMode true,
        // candidateRecommendVisible false and isMenuEdit true. Fewer than three values makes
        // elementAt fail, and a null value fails when unboxed to boolean.
        boolean isMenuSelectionMode = (boolean) it.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
        boolean candidateRecommendVisible = (boolean) it.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
        boolean isMenuEdit = (boolean) it.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
        // The repository is resolved only after all three flags are read, so a bad parameter list
        // fails before any lookup.
        return new ObviVioViewModel3(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioRepository.class), null, null),
                isMenuSelectionMode,
                candidateRecommendVisible,
                isMenuEdit
        );
    }

    @Override
    public ObviVioViewModel3 invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
