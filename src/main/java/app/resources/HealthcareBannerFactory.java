/*
 * Supplies ObviVioCalendarViewModel to the dependency container. The module definition registers
 * the shared INSTANCE as this type's factory definition, and every request arrives through invoke,
 * which forwards to create.
 */
package app.resources;

import app.calendar.dialog.ObviVioCalendarViewModel;
import app.repository.ObviVioRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioCalendarViewModel.
 */
final class HealthcareBannerFactory extends Lambda<ObviVioCalendarViewModel> implements Function2<Scope, ParametersHolder, ObviVioCalendarViewModel>{

    /**
     * One stateless instance serves all requests, since the class holds no fields besides this
     * one.
     */
    public static final HealthcareBannerFactory INSTANCE = new HealthcareBannerFactory();

    HealthcareBannerFactory()
    {
        // Arity 2 matches the scope and parameter arguments that Function2 receives.
        super(2);
    }

    public final ObviVioCalendarViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // Only ObviVioRepository is taken from the scope, resolved without a qualifier, and
        // anything the caller passes is ignored.
        return new ObviVioCalendarViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioRepository.class), null, null));
    }

    @Override
    public ObviVioCalendarViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
