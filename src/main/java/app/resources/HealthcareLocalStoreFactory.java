/*
 * Answers container requests for TitleViewModel. The module definition registers INSTANCE, invoke
 * forwards to create, and create returns a fresh TitleViewModel built without any dependencies.
 */
package app.resources;

import app.healthcare.ui2.TitleViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareLocalStoreFactory extends Lambda<TitleViewModel> implements Function2<Scope, ParametersHolder, TitleViewModel>{

    public static final HealthcareLocalStoreFactory INSTANCE = new HealthcareLocalStoreFactory();

    HealthcareLocalStoreFactory()
    {
        super(2);
    }

    public final TitleViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        // Both arguments must be non-null even though neither the scope nor the parameters are
        // used.
        Intrinsics.checkNotNullParameter(it, "it");

        return new TitleViewModel();
    }

    @Override
    public TitleViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
