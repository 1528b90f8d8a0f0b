/*
 * Answers container requests for ObviVioViewModel: the module definition registers INSTANCE, and
 * invoke forwards to create.
 */
package app.resources;

import androidx.lifecycle.SavedStateHandle;

import app.obvivio.ui.ObviVioViewModel;
import app.repository.ObviVioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds ObviVioViewModel from an id passed by the caller plus two dependencies resolved from
 * the scope.
 */
final class HealthcareSessionFactory extends Lambda<ObviVioViewModel> implements Function2<Scope, ParametersHolder, ObviVioViewModel>{

    public static final HealthcareSessionFactory INSTANCE = new HealthcareSessionFactory();

    HealthcareSessionFactory()
    {
        super(2);
    }

    public final ObviVioViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // The first caller parameter must be the id. It is cast to String without a null check
        // here, so a null id reaches the constructor, and a missing parameter makes elementAt
        // fail.
        String obviVioId = (String) it.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        // Arguments resolve in order: repository first, then the caller's id, then
        // SavedStateHandle. Each lookup uses no qualifier, so the scope must be able to supply a
        // SavedStateHandle or the call throws.
        return new ObviVioViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioRepository.class), null, null),
                obviVioId,
                (SavedStateHandle) viewModel.get(
                        Reflection.getOrCreateKotlinClass(SavedStateHandle.class),
                        null,
                        null
                ));
    }

    @Override
    public ObviVioViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
