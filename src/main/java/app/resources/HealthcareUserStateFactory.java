/*
 * Answers container requests for HealthcareUserViewModel. The module definition registers
 * INSTANCE, invoke forwards to create, and create combines two caller-passed values with a
 * HealthcareRepository from the scope.
 */
package app.resources;

import app.healthcare.profile.HealthcareUserViewModel;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;

final class HealthcareUserStateFactory extends Lambda<HealthcareUserViewModel> implements Function2<Scope, ParametersHolder, HealthcareUserViewModel>{

    public static final HealthcareUserStateFactory INSTANCE = new HealthcareUserStateFactory();

    HealthcareUserStateFactory()
    {
        super(2);
    }

    public final HealthcareUserViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // Callers must pass a Boolean first and a HealthcareUserDto second; for example, (true,
        // user) gives isRegistration true. Fewer than two values makes elementAt fail, and a null
        // first value fails on unboxing.
        boolean isRegistration = (boolean) it.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
        HealthcareUserDto healthcareUser = (HealthcareUserDto) it.elementAt(1, Reflection.getOrCreateKotlinClass(HealthcareUserDto.class));

        // Both parameters are read before the repository is resolved, so a bad parameter list
        // fails before any lookup.
        return new HealthcareUserViewModel(viewModel.get(
                Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null),
                isRegistration,
                healthcareUser);
    }

    @Override
    public HealthcareUserViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
