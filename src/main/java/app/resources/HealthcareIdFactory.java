/*
 * Answers container requests for ObviVioMenuViewModel2. The module definition registers INSTANCE,
 * invoke forwards to create, and create pairs a caller-passed menu id with an
 * ObviVioMenuRepository from the scope.
 */
package app.resources;

import app.obvivio.ui.ObviVioMenuViewModel2;
import app.repository.ObviVioMenuRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ObviVioMenuViewModel2 for a single menu chosen by the caller.
 */
final class HealthcareIdFactory extends Lambda<ObviVioMenuViewModel2> implements Function2<Scope, ParametersHolder, ObviVioMenuViewModel2>{

    public static final HealthcareIdFactory INSTANCE = new HealthcareIdFactory();

    HealthcareIdFactory()
    {
        super(2);
    }

    public final ObviVioMenuViewModel2 create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");

        // The first parameter is read through Number and narrowed to a primitive, so passing 42L
        // yields menuId 42. With no parameters elementAt fails, and a null first value fails on
        // longValue.
        long menuId = ((Number) it.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        return new ObviVioMenuViewModel2(
                viewModel.get(Reflection.getOrCreateKotlinClass(ObviVioMenuRepository.class), null, null),
                menuId
        );
    }

    @Override
    public ObviVioMenuViewModel2 invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }

}
