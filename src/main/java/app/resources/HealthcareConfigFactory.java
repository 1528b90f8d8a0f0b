/*
 * Supplies HealthcareInfoViewModel to the dependency container. The module definition registers
 * INSTANCE for that type, and invoke forwards to create. Create pulls the Android Application,
 * AppConfig and HealthcareRepository from the requesting scope and hands them to the constructor
 * in that order.
 */
package app.resources;

import android.app.Application;

import app.healthcare.ui.HealthcareInfoViewModel;
import app.param.AppConfig;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareConfigFactory extends Lambda<HealthcareInfoViewModel> implements Function2<Scope, ParametersHolder, HealthcareInfoViewModel>{

    public static final HealthcareConfigFactory INSTANCE = new HealthcareConfigFactory();

    HealthcareConfigFactory()
    {
        super(2);
    }

    public final HealthcareInfoViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // The three lookups run left to right with no qualifier or parameters. If any type has no
        // definition, the lookup throws and no view model is created.
        return new HealthcareInfoViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null));
    }

    @Override
    public HealthcareInfoViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
