/*
 * Answers container requests for HealthcareWeightViewModel. The module definition registers
 * INSTANCE for that type, and invoke forwards to create. Create reads four caller-passed values,
 * then resolves HealthcareRepository and CommonPrefs from the scope, and passes all six to the
 * constructor.
 */
package app.resources;

import app.healthcare.ui2.HealthcareWeightViewModel;
import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;

final class HealthcareUserSessionFactory extends Lambda<HealthcareWeightViewModel> implements Function2<Scope, ParametersHolder, HealthcareWeightViewModel>{

    public static final HealthcareUserSessionFactory INSTANCE = new HealthcareUserSessionFactory();

    HealthcareUserSessionFactory()
    {
        super(2);
    }

    public final HealthcareWeightViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // Callers must pass, in order, three Booleans and then a HealthcareUserDto. For example,
        // (true, false, true, user) gives isBirthday true, isGender false and isState true. Fewer
        // than four values makes elementAt fail, and a null among the first three fails when
        // unboxed.
        boolean isBirthday = (boolean) it.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
        boolean isGender = (boolean) it.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
        boolean isState = (boolean) it.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
        // The DTO is cast without a null check here, so a null fourth value is passed on to the
        // constructor.
        HealthcareUserDto healthcareUser = (HealthcareUserDto) it.elementAt(3, Reflection.getOrCreateKotlinClass(HealthcareUserDto.class));

        return new HealthcareWeightViewModel(viewModel.get(
                Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                isBirthday,
                isGender,
                isState,
                healthcareUser);

    }

    @Override
    public HealthcareWeightViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
