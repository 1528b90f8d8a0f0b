/*
 * Builds a Koin module of four root-scope singletons: EventListener, AnalyticsTracker, Tracker and
 * ResultCallback. Each definition's lambda resolves its inputs from the calling scope, then calls
 * a static provide method that forwards to a private create method on the shared instance.
 * AnalyticsTracker is the only one wired to another definition here: it takes the EventListener
 * from this module, plus Context, CommonPrefs and LoggingPrefs from the container. Every instance
 * is built on its first request and cached by its SingleInstanceFactory, so later requests get the
 * same object.
 */
package app.di;

import android.content.Context;

import app.config.FirebaseAnalyticsTracker;
import app.config.NoOpLogger;
import app.config.NoOpTracker;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.logging.AnalyticsTracker;
import app.logging.EventListener;
import app.logging.ResultCallback;
import app.logging.Tracker;

public final class DataSourceModule {
    public static final DataSourceModule instance = new DataSourceModule();

    /**
     * Koin runs this block at once inside module(), while the class initialises, so the four
     * definitions exist before getModule is first called. Passing false as createdAtStart keeps
     * every singleton lazy.
     */
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object receiver) {
            org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            
            // The root scope qualifier places all four definitions in the root scope, so they
            // resolve from any scope of the container.
            org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventListener.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // This file registers no Context, so one must come from another loaded
                        // module, or get throws when EventListener is first requested.
                        return DataSourceModule.provideContextStore(
                            DataSourceModule.instance,
                            (Context) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
            // The secondary type list above is empty, so this factory answers only requests for
            // EventListener itself, not for the concrete class createContextStore builds.
            module.indexPrimaryType(factory);
            // The module was made with createdAtStart false, so this branch is skipped and the
            // instance waits for its first get.
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(factory);
            }
            new org.koin.core.definition.KoinDefinition(module, factory);

            org.koin.core.definition.BeanDefinition analyticsDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // EventListener is resolved through the same singleton factory. The first
                        // AnalyticsTracker request therefore also builds the EventListener if it
                        // doesn't exist yet, and both then share that one instance.
                        return DataSourceModule.provideRepository(
                            DataSourceModule.instance,
                            (Context) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null),
                            (CommonPrefs) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                            (LoggingPrefs) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoggingPrefs.class), null, null),
                            (EventListener) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventListener.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            // Each type has its own SingleInstanceFactory, which holds that type's single cached
            // object; the four caches are independent.
            org.koin.core.instance.SingleInstanceFactory analyticsFactory = new org.koin.core.instance.SingleInstanceFactory(analyticsDefinition);
            module.indexPrimaryType(analyticsFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(analyticsFactory);
            }
            new org.koin.core.definition.KoinDefinition(module, analyticsFactory);

            org.koin.core.definition.BeanDefinition trackerDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Tracker.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // The Tracker lambda resolves nothing from the scope, so its instance
                        // depends on no other definition.
                        return DataSourceModule.provideMainStore(DataSourceModule.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory trackerFactory = new org.koin.core.instance.SingleInstanceFactory(trackerDefinition);
            module.indexPrimaryType(trackerFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(trackerFactory);
            }
            new org.koin.core.definition.KoinDefinition(module, trackerFactory);

            org.koin.core.definition.BeanDefinition resultCallbackDefinition = new org.koin.core.definition.BeanDefinition(
                companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResultCallback.class),
                null,
                new kotlin.jvm.functions.Function2() {
                    @Override
                    public Object invoke(Object scope, Object parameters) {
                        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) scope;
                        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "$this$single");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Like Tracker, ResultCallback takes no inputs, so asking for it never
                        // triggers construction of any other definition.
                        return DataSourceModule.provideAuxStore(DataSourceModule.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            org.koin.core.instance.SingleInstanceFactory resultCallbackFactory = new org.koin.core.instance.SingleInstanceFactory(resultCallbackDefinition);
            module.indexPrimaryType(resultCallbackFactory);
            if (module.get_createdAtStart()) {
                module.prepareForCreationAtStart(resultCallbackFactory);
            }
            new org.koin.core.definition.KoinDefinition(module, resultCallbackFactory);
            
            // Koin keeps the filled module, not this return value, which only ends the declaration
            // block.
            return kotlin.Unit.INSTANCE;
        }
    });

    private DataSourceModule() {}

    /**
     * The provide methods are static and take the module instance as a parameter; the lambdas
     * always pass DataSourceModule.instance.
     */
    public static final ResultCallback provideAuxStore(DataSourceModule dataSourceModule) {
        return dataSourceModule.createAuxStore();
    }

    /**
     * Arguments are passed unchanged and in the same order to the AnalyticsTracker constructor;
     * the lambda above supplies each of them from the scope.
     */
    public static final AnalyticsTracker provideRepository(DataSourceModule dataSourceModule, Context context, CommonPrefs commonPrefs, LoggingPrefs loggingPrefs, EventListener eventListener) {
        return dataSourceModule.createRepository(context, commonPrefs, loggingPrefs, eventListener);
    }

    public static final EventListener provideContextStore(DataSourceModule dataSourceModule, Context context) {
        return dataSourceModule.createContextStore(context);
    }

    public static final Tracker provideMainStore(DataSourceModule dataSourceModule) {
        return dataSourceModule.createMainStore();
    }

    public final org.koin.core.module.Module getModule() {
        return module;
    }

    /**
     * Each create method builds a new object on every call. Caching comes only from the Koin
     * factories, so calling a provide method directly skips the container and yields a separate
     * instance.
     */
    private final Tracker createMainStore() {
        return new NoOpTracker();
    }

    private final AnalyticsTracker createRepository(Context context, CommonPrefs commonPrefs, LoggingPrefs loggingPrefs, EventListener eventListener) {
        return new AnalyticsTracker(context, commonPrefs, loggingPrefs, eventListener);
    }

    private final EventListener createContextStore(Context context) {
        // Callers see only the EventListener type; the concrete FirebaseAnalyticsTracker is fixed
        // here and receives the Context.
        return new FirebaseAnalyticsTracker(context);
    }

    private final ResultCallback createAuxStore() {
        // Returned under the ResultCallback key; the NoOpLogger is made with no arguments.
        return new NoOpLogger();
    }
}
