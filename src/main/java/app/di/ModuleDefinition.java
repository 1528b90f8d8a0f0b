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
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Every block below repeats the same steps in the same order. It builds the definition for one
     * class with a null third argument and an empty secondary type list. It passes the factory to
     * module.f, and also to module.g when module.e() is true. Finally it wraps module and factory
     * in a di.e_2 that is not kept.
     */
    public final void defineModule(gi.a_2 module) {
        CommonPreferenceDefinition commonPreferenceDefinition = CommonPreferenceDefinition.instance;

        ii.c_2 qualifier = ji.c_2.e.a();

        List secondaryTypes = CollectionsKt.emptyList();

        // The class literal given here must match the type the definition returns.
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, commonPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes);

        ei.d_2 factory = new ei.d_2(beanDefinition);
        module.f(factory);

        // module.g runs only after module.f and only when module.e() is true. Keep that order when
        // adding a type.
        if (module.e()) {
            module.g(factory);
        }

        new di.e_2(module, factory);


        UserPreferenceDefinition userPreferenceDefinition = UserPreferenceDefinition.instance;

        ii.c_2 qualifier2 = ji.c_2.e.a();

        List secondaryTypes2 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(VideoPrefs.class), null, userPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes2);

        ei.d_2 factory2 = new ei.d_2(beanDefinition2);
        module.f(factory2);

        if (module.e()) {
            module.g(factory2);
        }

        new di.e_2(module, factory2);

        SessionPreferenceDefinition sessionPreferenceDefinition = SessionPreferenceDefinition.instance;

        ii.c_2 qualifier3 = ji.c_2.e.a();

        List secondaryTypes3 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition(qualifier3, Reflection.getOrCreateKotlinClass(LoggingPrefs.class), null, sessionPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes3);

        ei.d_2 factory3 = new ei.d_2(beanDefinition3);
        module.f(factory3);

        if (module.e()) {
            module.g(factory3);
        }

        new di.e_2(module, factory3);

        CacheStoreDefinition cacheStoreDefinition = CacheStoreDefinition.instance;

        ii.c_2 qualifier4 = ji.c_2.e.a();

        List secondaryTypes4 = CollectionsKt.emptyList();

        // SearchHistoryStore is paired with CacheStoreDefinition.
        org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, cacheStoreDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes4);

        ei.d_2 factory4 = new ei.d_2(beanDefinition4);
        module.f(factory4);

        if (module.e()) {
            module.g(factory4);
        }

        new di.e_2(module, factory4);

        HealthPreferenceDefinition healthPreferenceDefinition = HealthPreferenceDefinition.instance;

        ii.c_2 qualifier5 = ji.c_2.e.a();

        List secondaryTypes5 = CollectionsKt.emptyList();

        // TutorialLogger is paired with HealthPreferenceDefinition.
        org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(TutorialLogger.class), null, healthPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes5);

        ei.d_2 factory5 = new ei.d_2(beanDefinition5);
        module.f(factory5);

        if (module.e()) {
            module.g(factory5);
        }

        new di.e_2(module, factory5);

        LoggerDefinition loggerDefinition = LoggerDefinition.instance;

        ii.c_2 qualifier6 = ji.c_2.e.a();

        List secondaryTypes6 = CollectionsKt.emptyList();

        // SignagePreferences is paired with LoggerDefinition.
        org.koin.core.definition.BeanDefinition beanDefinition6 = new org.koin.core.definition.BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(SignagePreferences.class), null, loggerDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes6);

        ei.d_2 factory6 = new ei.d_2(beanDefinition6);
        module.f(factory6);

        if (module.e()) {
            module.g(factory6);
        }

        new di.e_2(module, factory6);

        AbTestPreferenceDefinition abTestPreferenceDefinition = AbTestPreferenceDefinition.instance;

        ii.c_2 qualifier7 = ji.c_2.e.a();

        List secondaryTypes7 = CollectionsKt.emptyList();

        org.koin.core.definition.BeanDefinition beanDefinition7 = new org.koin.core.definition.BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(DebugPrefs.class), null, abTestPreferenceDefinition, org.koin.core.definition.Kind.Singleton, secondaryTypes7);

        ei.d_2 factory7 = new ei.d_2(beanDefinition7);
        module.f(factory7);

        if (module.e()) {
            module.g(factory7);
        }

        new di.e_2(module, factory7);
    }

    /**
     * Always returns Unit. A non-module argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        defineModule((gi.a_2) p1);
        return Unit.INSTANCE;
    }
}
