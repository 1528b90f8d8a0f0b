/*
 * Answers container requests for TargetSettingViewModel. The module definition registers INSTANCE,
 * invoke forwards to create, and create builds the view model from the Android Application and a
 * HealthcareRepository resolved from the requesting scope.
 */
package app.resources;

import android.app.Application;

import app.healthcare.ui.TargetSettingViewModel;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareProviderFactory extends Lambda<TargetSettingViewModel> implements Function2<Scope, ParametersHolder, TargetSettingViewModel>{

    public static final HealthcareProviderFactory INSTANCE = new HealthcareProviderFactory();

    HealthcareProviderFactory()
    {
        super(2);
    }

    public final TargetSettingViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // Application is resolved before the repository, both without qualifier or parameters. A
        // missing definition throws and nothing is built; caller parameters are ignored.
        return new TargetSettingViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null));
    }

    @Override
    public TargetSettingViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
