/*
 * Answers container requests for ObviVioViewModel2. The module definition registers INSTANCE,
 * invoke forwards to create, and create wraps CommonPrefs resolved from the requesting scope in a
 * new view model.
 */
package app.resources;

import app.history2.CommonPrefs;
import app.obvivio.ui.ObviVioViewModel2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioViewModel2 and ignores any parameters the caller passes.
 */
final class HealthcareSettingsFactory extends Lambda<ObviVioViewModel2> implements Function2<Scope, ParametersHolder, ObviVioViewModel2>{

    public static final HealthcareSettingsFactory INSTANCE = new HealthcareSettingsFactory();

    HealthcareSettingsFactory()
    {
        super(2);
    }

    public final ObviVioViewModel2 create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // CommonPrefs is the only dependency, looked up with no qualifier. If the scope has no
        // definition for it, the lookup throws and no view model is made.
        return new ObviVioViewModel2(
                viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    }

    @Override
    public ObviVioViewModel2 invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
