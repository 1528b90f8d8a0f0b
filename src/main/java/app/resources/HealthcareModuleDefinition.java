/*
 * Describes the healthcare module's contents to Koin. HealthcareModule passes INSTANCE to the
 * module builder, which calls invoke with the new Module, and defineModule adds one definition per
 * view model type. Each entry pairs a view model class with the singleton factory object from this
 * package that constructs it, so a request for that class runs the matching create method. Nothing
 * is instantiated here; dependencies and caller parameters are resolved only when a view model is
 * requested, so the order of the blocks does not affect resolution.
 */
package app.resources;

import app.calendar.dialog.ObviVioCalendarViewModel;
import app.graph.HealthRecordViewModel;
import app.healthcare.profile.HealthcareUserViewModel;
import app.healthcare.ui.HealthcareInfoViewModel;
import app.healthcare.ui.HealthcareViewModel;
import app.healthcare.ui.TargetSettingViewModel;
import app.healthcare.ui2.HealthcareWeightViewModel;
import app.healthcare.ui2.TitleViewModel;
import app.obvivio.ui.ExternalObviVioMenuViewModel;
import app.obvivio.ui.ObviVioMenuCandidateViewModel;
import app.obvivio.ui.ObviVioMenuEditViewModel;
import app.obvivio.ui.ObviVioMenuViewModel;
import app.obvivio.ui.ObviVioMenuViewModel2;
import app.obvivio.ui.ObviVioSelectionViewModel;
import app.obvivio.ui.ObviVioViewModel;
import app.obvivio.ui.ObviVioViewModel2;
import app.obvivio.ui.ObviVioViewModel3;
import advice.HealthcareAdviceViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel;
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel;

// Registers every healthcare view model as a factory definition in the root scope.
final class HealthcareModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit>{

    /**
     * The single instance that HealthcareModule hands to the module builder.
     */
    public static final HealthcareModuleDefinition INSTANCE = new HealthcareModuleDefinition();

    HealthcareModuleDefinition()
    {
        // Arity 1: the lambda takes only the module under construction.
        super(1);
    }

    /**
     * Each block below follows the same steps. It builds a BeanDefinition bound to the root scope
     * qualifier, with the target class as primary type, no qualifier, the factory singleton as
     * definition, Kind.Factory and no secondary types. It then wraps the BeanDefinition in a
     * FactoryInstanceFactory, which runs the definition anew on every request instead of keeping
     * one instance. Finally it indexes that factory under its primary type so lookups by that
     * class find it, and pairs module and factory in a KoinDefinition.
     */
    public final void defineModule(Module module) {
        // The receiver module must be non-null; the check runs before any definition is added.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        Kind kind = Kind.Factory;
        // HealthcareUserViewModel needs two caller parameters, a Boolean then a HealthcareUserDto,
        // plus HealthcareRepository from the scope.
        BeanDefinition beanDefinition = new BeanDefinition(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareUserViewModel.class),
                null,
                HealthcareUserStateFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList()
        );
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        // The index key combines the primary type, the null qualifier and the root scope
        // qualifier, so resolving by class alone finds this entry.
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);
        
        kind = Kind.Factory;
        // HealthcareWeightViewModel needs four caller parameters, three Booleans then a
        // HealthcareUserDto, plus HealthcareRepository and CommonPrefs from the scope.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareWeightViewModel.class),
                null,
                HealthcareUserSessionFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // TitleViewModel takes no dependencies and no parameters; every request yields a new
        // instance from its no-argument constructor.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TitleViewModel.class),
                null,
                HealthcareLocalStoreFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // The ui-package HealthcareViewModel, imported here by simple name, is built with no
        // dependencies. The graph-package class of the same name has its own entry further down.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareViewModel.class),
                null,
                HealthcareRemoteStoreFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // HealthcareInfoViewModel needs Application, AppConfig and HealthcareRepository from the
        // scope, and no caller parameters.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareInfoViewModel.class),
                null,
                HealthcareConfigFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // TargetSettingViewModel needs Application and HealthcareRepository from the scope, and no
        // caller parameters.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(TargetSettingViewModel.class),
                null,
                HealthcareProviderFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // HealthcareHomeViewModel needs only HealthcareRepository; caller parameters are ignored.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareHomeViewModel.class),
                null,
                HealthcareHomeViewModelFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // HealthcareHomeTopViewModel needs HealthcareRepository and CommonPrefs; caller parameters
        // are ignored.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareHomeTopViewModel.class),
                null,
                HealthcareHomeTopViewModelFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioCalendarViewModel is built by HealthcareBannerFactory from ObviVioRepository
        // alone.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioCalendarViewModel.class),
                null,
                HealthcareBannerFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioViewModel needs a String id as its first caller parameter, plus ObviVioRepository
        // and a SavedStateHandle that the requesting scope must be able to provide.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioViewModel.class),
                null,
                HealthcareSessionFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioViewModel2 needs only CommonPrefs; parameters are ignored.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioViewModel2.class),
                null,
                HealthcareSettingsFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioViewModel3 needs three Boolean caller parameters in a fixed order, plus
        // ObviVioRepository from the scope.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioViewModel3.class),
                null,
                HealthcareFlagsFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioSelectionViewModel takes nothing from the scope or the caller.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioSelectionViewModel.class),
                null,
                HealthcareEmptyFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ExternalObviVioMenuViewModel is built from ObviVioRepository alone.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ExternalObviVioMenuViewModel.class),
                null,
                HealthcareRepositoryFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioMenuViewModel needs both ObviVioRepository and ObviVioMenuRepository; parameters
        // are ignored.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioMenuViewModel.class),
                null,
                HealthcareDataFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // HealthcareAdviceViewModel, from the advice package, needs only HealthcareRepository.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthcareAdviceViewModel.class),
                null,
                HealthcareClientFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioMenuCandidateViewModel needs only ObviVioMenuRepository.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioMenuCandidateViewModel.class),
                null,
                HealthcareStorageFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioMenuEditViewModel needs a menu id, passed as the first caller parameter and read
        // as a long, plus ObviVioMenuRepository.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioMenuEditViewModel.class),
                null,
                HealthcareTimestampFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // ObviVioMenuViewModel2 has the same inputs as the edit view model above: a long menu id
        // from the caller and ObviVioMenuRepository.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(ObviVioMenuViewModel2.class),
                null,
                HealthcareIdFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // The graph-package HealthcareViewModel is named in full because the simple name refers to
        // the ui-package import. Being a different class, it gets its own index key and does not
        // replace the earlier entry.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(app.graph.HealthcareViewModel.class),
                null,
                HealthcareAccountFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);

        kind = Kind.Factory;
        // HealthRecordViewModel needs only HealthcareRepository.
        beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(HealthRecordViewModel.class),
                null,
                HealthcareUseCaseFactory.INSTANCE,
                kind,
                CollectionsKt.emptyList());
        factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);
    }

    /**
     * Entry point used by the module builder: the definitions are added as a side effect, and Unit
     * is returned to satisfy Function1.
     */
    @Override
    public Unit invoke(Module module) {
        defineModule(module);
        return Unit.INSTANCE;
    }
}
