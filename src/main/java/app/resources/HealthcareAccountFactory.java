/*
 * Supplies the graph-package HealthcareViewModel to the dependency container. The module
 * definition registers INSTANCE as the factory for that class. Each request enters invoke, which
 * forwards to create, and create resolves both dependencies from the requesting scope before
 * building a new view model.
 */
package app.resources;

import app.graph.HealthcareViewModel;
import app.history2.CommonPrefs;
import app.repository.HealthcareRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates HealthcareViewModel from HealthcareRepository and CommonPrefs.
 */
final class HealthcareAccountFactory extends Lambda<HealthcareViewModel> implements Function2<Scope, ParametersHolder, HealthcareViewModel>{

    public static final HealthcareAccountFactory INSTANCE = new HealthcareAccountFactory();

    HealthcareAccountFactory()
    {
        super(2);
    }

    public final HealthcareViewModel create(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");

        // HealthcareRepository is resolved before CommonPrefs. Both lookups use no qualifier and
        // no parameters, and a missing definition throws before any view model is built.
        return new HealthcareViewModel(
                viewModel.get(Reflection.getOrCreateKotlinClass(HealthcareRepository.class), null, null),
                viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null)
        );
    }

    @Override
    public HealthcareViewModel invoke(Scope viewModel, ParametersHolder it) {
        return create(viewModel, it);
    }
}
