/*
 * Answers container requests for the ui-package HealthcareViewModel. The module definition
 * registers INSTANCE for that class, invoke forwards to create, and create returns a new instance
 * with no dependencies.
 */
package app.resources;

import app.healthcare.ui.HealthcareViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HealthcareRemoteStoreFactory extends Lambda<HealthcareViewModel> implements Function2<Scope, ParametersHolder, HealthcareViewModel>{

    public static final HealthcareRemoteStoreFactory INSTANCE = new HealthcareRemoteStoreFactory();

    HealthcareRemoteStoreFactory()
    {
        super(2);
    }

    public final HealthcareViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // This is the no-argument HealthcareViewModel from app.healthcare.ui, not the
        // graph-package class of the same simple name.
        return new HealthcareViewModel();
    }

    @Override
    public HealthcareViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
