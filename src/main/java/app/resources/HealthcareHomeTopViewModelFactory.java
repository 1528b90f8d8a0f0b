/*
 * Answers container requests for HealthcareHomeTopViewModel. The module definition registers
 * INSTANCE as the factory for that type. Each request enters invoke, which forwards to create, and
 * create builds the view model from a HealthcareRepository and CommonPrefs resolved from the
 * requesting scope.
 */
package app.resources;

import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel;

final class HealthcareHomeTopViewModelFactory extends Lambda<HealthcareHomeTopViewModel> implements Function2<Scope, ParametersHolder, HealthcareHomeTopViewModel>{

    public static final HealthcareHomeTopViewModelFactory INSTANCE = new HealthcareHomeTopViewModelFactory();

    HealthcareHomeTopViewModelFactory()
    {
        super(2);
    }

    public final HealthcareHomeTopViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // The repository is resolved first and the preferences second, both without qualifier or
        // parameters. A missing definition for either throws before construction.
        return new HealthcareHomeTopViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null),
        viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    }

    @Override
    public HealthcareHomeTopViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
