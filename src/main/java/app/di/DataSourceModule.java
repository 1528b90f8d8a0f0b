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

/**
 * Declares four singletons, EventListener, AnalyticsTracker, Tracker and ResultCallback, each
 * bound to the concrete type its create method returns.
 */
public final class DataSourceModule {
    public static final DataSourceModule instance = new DataSourceModule();

    private static final gi.a_2 module = li.b_2.b(false, new ng.l_2() {
        @Override
        public Object invoke(Object obj) {
            gi.a_2 module = (gi.a_2) obj;
            og.n_2.i(module, "$this$module");
            
            ji.c_2.a_2 companion = ji.c_2.e;
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(EventListener.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // Built from the Context alone, with no other dependencies.
                        return DataSourceModule.provideContextStore(
                            DataSourceModule.instance,
                            (Context) single.f(og.c0_2.b(Context.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 factory = new ei.d_2(definition);
            module.f(factory);
            if (module.e()) {
                module.g(factory);
            }
            new di.e_2(module, factory);

            org.koin.core.definition.BeanDefinition analyticsDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(AnalyticsTracker.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // EventListener resolves to the FirebaseAnalyticsTracker singleton
                        // declared above; CommonPrefs and LoggingPrefs are not declared in this
                        // module and must be resolvable when this runs.
                        return DataSourceModule.provideRepository(
                            DataSourceModule.instance,
                            (Context) single.f(og.c0_2.b(Context.class), null, null),
                            (CommonPrefs) single.f(og.c0_2.b(CommonPrefs.class), null, null),
                            (LoggingPrefs) single.f(og.c0_2.b(LoggingPrefs.class), null, null),
                            (EventListener) single.f(og.c0_2.b(EventListener.class), null, null)
                        );
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 analyticsFactory = new ei.d_2(analyticsDefinition);
            module.f(analyticsFactory);
            if (module.e()) {
                module.g(analyticsFactory);
            }
            new di.e_2(module, analyticsFactory);

            org.koin.core.definition.BeanDefinition trackerDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(Tracker.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // Needs nothing from the container; the result is always a NoOpTracker.
                        return DataSourceModule.provideMainStore(DataSourceModule.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 trackerFactory = new ei.d_2(trackerDefinition);
            module.f(trackerFactory);
            if (module.e()) {
                module.g(trackerFactory);
            }
            new di.e_2(module, trackerFactory);

            org.koin.core.definition.BeanDefinition resultCallbackDefinition = new org.koin.core.definition.BeanDefinition(
                companion.a(),
                og.c0_2.b(ResultCallback.class),
                null,
                new ng.p_2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        ki.a_2 single = (ki.a_2) obj;
                        hi.a_2 it = (hi.a_2) obj2;
                        og.n_2.i(single, "$this$single");
                        og.n_2.i(it, "it");
                        // Likewise needs nothing from the container; the result is always a
                        // NoOpLogger.
                        return DataSourceModule.provideAuxStore(DataSourceModule.instance);
                    }
                },
                org.koin.core.definition.Kind.Singleton,
                kotlin.collections.CollectionsKt.emptyList()
            );
            ei.d_2 resultCallbackFactory = new ei.d_2(resultCallbackDefinition);
            module.f(resultCallbackFactory);
            if (module.e()) {
                module.g(resultCallbackFactory);
            }
            new di.e_2(module, resultCallbackFactory);
            
            return bg.u_2.a;
        }
    }, 1, null);

    private DataSourceModule() {}

    /**
     * These static methods take the module instance explicitly and only delegate to the private
     * create methods.
     */
    public static final ResultCallback provideAuxStore(DataSourceModule dataSourceModule) {
        return dataSourceModule.createAuxStore();
    }

    public static final AnalyticsTracker provideRepository(DataSourceModule dataSourceModule, Context context, CommonPrefs commonPrefs, LoggingPrefs loggingPrefs, EventListener eventListener) {
        return dataSourceModule.createRepository(context, commonPrefs, loggingPrefs, eventListener);
    }

    public static final EventListener provideContextStore(DataSourceModule dataSourceModule, Context context) {
        return dataSourceModule.createContextStore(context);
    }

    public static final Tracker provideMainStore(DataSourceModule dataSourceModule) {
        return dataSourceModule.createMainStore();
    }

    public final gi.a_2 getModule() {
        return module;
    }

    /**
     * Tracker has one implementation here, so nothing reaches a real backend through it.
     */
    private final Tracker createMainStore() {
        return new NoOpTracker();
    }

    /**
     * Context, both prefs and the listener are passed unchanged to the AnalyticsTracker
     * constructor; the caller resolves them, not this method.
     */
    private final AnalyticsTracker createRepository(Context context, CommonPrefs commonPrefs, LoggingPrefs loggingPrefs, EventListener eventListener) {
        return new AnalyticsTracker(context, commonPrefs, loggingPrefs, eventListener);
    }

    /**
     * EventListener is always backed by FirebaseAnalyticsTracker in this module.
     */
    private final EventListener createContextStore(Context context) {
        return new FirebaseAnalyticsTracker(context);
    }

    /**
     * ResultCallback has one implementation here: NoOpLogger, built without arguments.
     */
    private final ResultCallback createAuxStore() {
        return new NoOpLogger();
    }
}
