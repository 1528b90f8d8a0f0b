/*
 * Registers seven preference and store singletons in one Koin module. Each is keyed by its type in
 * the root scope and built lazily by one of the definition lambdas in this package. ServiceModule
 * passes ModuleDefinition.instance to ModuleDSLKt.module, which runs invoke once on the new
 * module; invoke casts the argument and calls defineModule. None of the seven lambdas resolves
 * another of these seven types, only Context and, for CommonPrefs, AppConfig, so the block order
 * sets no dependency between them.
 */
package app.di;

import app.history2.CommonPrefs;
import app.history2.DebugPrefs;
import app.history2.LoggingPrefs;
import app.history2.SearchHistoryStore;
import app.history2.SignagePreferences;
import app.history2.VideoPrefs;
import app.ui.decor.TutorialLogger;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Arity-1 lambda that fills the given module with seven definitions, one per type, each marked
 * org.koin.core.definition.Kind.Singleton.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every module it fills.
     */
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1: the lambda takes the Module to fill.
        super(1);
    }

    /**
     * Every block below repeats the same steps in the same order. It builds the definition for one
     * class with a null third argument and an empty secondary type list. It passes the factory to
     * module.f, and also to module.g when module.get_createdAtStart() is true. Finally it wraps module and factory
     * in a org.koin.core.definition.KoinDefinition that is not kept.
     */
    public final void defineModule(org.koin.core.module.Module module) {
        // Block 1 of 7: CommonPrefs, built by CommonPreferenceDefinition, which also needs
        // AppConfig from the scope.
        CommonPreferenceDefinition commonPreferenceDefinition = CommonPreferenceDefinition.instance;

        // The root scope qualifier puts the definition in Koin's root scope rather than a named
        // scope, so a plain get can find it.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        // With an empty list, the definition answers only to its primary type, not to any
        // supertype or interface.
        List secondaryTypes = CollectionsKt.emptyList();

        // The null third argument leaves the definition unqualified, so lookups match by type
        // alone. Kind.Singleton marks it as one shared instance rather than a new object per
        // request.
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, commonPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes);

        // SingleInstanceFactory runs the lambda on the first get and returns that same instance on
        // every later get.
        org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
        // Indexes the factory under its type, qualifier and scope so that a get can find it;
        // without this the definition could never be resolved.
        module.indexPrimaryType(factory);

        // module.g runs only after module.f and only when module.get_createdAtStart() is true. Keep that order when
        // adding a type.
        if (module.get_createdAtStart()) {
            // Reached only when the module was built with createdAtStart true. ServiceModule
            // builds it with false, so each singleton here waits for its first request.
            module.prepareForCreationAtStart(factory);
        }

        new org.koin.core.definition.KoinDefinition(module, factory);


        // Block 2: VideoPrefs, built by UserPreferenceDefinition.
        UserPreferenceDefinition userPreferenceDefinition = UserPreferenceDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier2 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes2 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(VideoPrefs.class), null, userPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes2);

        org.koin.core.instance.SingleInstanceFactory factory2 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition2);
        module.indexPrimaryType(factory2);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory2);
        }

        new org.koin.core.definition.KoinDefinition(module, factory2);

        // Block 3: LoggingPrefs, built by SessionPreferenceDefinition.
        SessionPreferenceDefinition sessionPreferenceDefinition = SessionPreferenceDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier3 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes3 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(LoggingPrefs.class), null, sessionPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes3);

        org.koin.core.instance.SingleInstanceFactory factory3 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition3);
        module.indexPrimaryType(factory3);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory3);
        }

        new org.koin.core.definition.KoinDefinition(module, factory3);

        // Block 4: SearchHistoryStore, built by CacheStoreDefinition. The KClass in each
        // BeanDefinition must be the type its lambda's create returns, since that class is the key
        // callers ask for.
        CacheStoreDefinition cacheStoreDefinition = CacheStoreDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier4 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes4 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, cacheStoreDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes4);

        org.koin.core.instance.SingleInstanceFactory factory4 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition4);
        module.indexPrimaryType(factory4);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory4);
        }

        new org.koin.core.definition.KoinDefinition(module, factory4);

        // Block 5: TutorialLogger, built by HealthPreferenceDefinition.
        HealthPreferenceDefinition healthPreferenceDefinition = HealthPreferenceDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier5 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes5 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(TutorialLogger.class), null, healthPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes5);

        org.koin.core.instance.SingleInstanceFactory factory5 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition5);
        module.indexPrimaryType(factory5);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory5);
        }

        new org.koin.core.definition.KoinDefinition(module, factory5);

        // Block 6: SignagePreferences, built by LoggerDefinition.
        LoggerDefinition loggerDefinition = LoggerDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier6 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes6 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition6 = new org.koin.core.definition.BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(SignagePreferences.class), null, loggerDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes6);

        org.koin.core.instance.SingleInstanceFactory factory6 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition6);
        module.indexPrimaryType(factory6);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory6);
        }

        new org.koin.core.definition.KoinDefinition(module, factory6);

        // Block 7: DebugPrefs, built by AbTestPreferenceDefinition. A type added after this must
        // repeat every step, including the createdAtStart check.
        AbTestPreferenceDefinition abTestPreferenceDefinition = AbTestPreferenceDefinition.instance;

        org.koin.core.qualifier.StringQualifier qualifier7 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

        List secondaryTypes7 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition7 = new org.koin.core.definition.BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(DebugPrefs.class), null, abTestPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes7);

        org.koin.core.instance.SingleInstanceFactory factory7 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition7);
        module.indexPrimaryType(factory7);

        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(factory7);
        }

        new org.koin.core.definition.KoinDefinition(module, factory7);
    }

    @Override
    public Object invoke(Object p1) {
        defineModule((org.koin.core.module.Module) p1);
        // Function1 must return a value, and the Kotlin DSL declaration it stands for returns
        // Unit.
        return Unit.INSTANCE;
    }
}
