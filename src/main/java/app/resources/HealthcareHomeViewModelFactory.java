/*
 * Answers container requests for HealthcareHomeViewModel. The module definition registers INSTANCE
 * for that type, invoke forwards to create, and create wraps a HealthcareRepository taken from the
 * requesting scope in a new view model.
 */
package app.resources;

import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel;

final class HealthcareHomeViewModelFactory extends Lambda<HealthcareHomeViewModel> implements Function2<Scope, ParametersHolder, HealthcareHomeViewModel>{

    public static final HealthcareHomeViewModelFactory INSTANCE = new HealthcareHomeViewModelFactory();

    HealthcareHomeViewModelFactory()
    {
        super(2);
    }

    public final HealthcareHomeViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // The parameter holder is only null-checked; values the caller passes are never read.
        Intrinsics.checkNotNullParameter(it, "it");

        // A new view model is made on every call, around the repository instance that the scope's
        // own definition yields.
        return new HealthcareHomeViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null));
    }

    @Override
    public HealthcareHomeViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
