/*
 * Registers an Android Context with a Koin application as a root-scope singleton and returns that
 * application for chaining. After an INFO-level log line, it branches on the runtime type: an
 * Application gets a definition keyed by Application and also bound to Context, while any other
 * Context gets a definition keyed by Context alone. In both branches a local lambda class builds
 * the module, and a nested factory class returns the captured context, so every lookup yields that
 * one instance. The module is loaded at once through loadModules.
 */
package app.koin4;

import org.koin.core.KoinApplication;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.logger.Logger;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class KoinAndroidSetup {
    /**
     * Registers androidContext as a singleton definition in koinApplication.getKoin() and returns the
     * same koinApplication. The types it resolves under depend on whether it is an Application.
     */
    public static final KoinApplication declareAndroidContext(KoinApplication koinApplication, final Context androidContext) {
        // Both arguments must be non-null, and checkNotNullParameter throws at once otherwise,
        // before anything is logged or registered.
        Intrinsics.checkNotNullParameter(koinApplication, "<this>");
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        // The message is written only when the logger accepts the INFO level.
        if (koinApplication.getKoin().getLogger().isAt(org.koin.core.logger.Level.INFO)) {
            Logger logger = koinApplication.getKoin().getLogger();
            org.koin.core.logger.Level level = org.koin.core.logger.Level.INFO;
            if (logger.isAt(level)) {
                logger.display(level, "[init] declare Android Context");
            }
        }
        // The type test picks the branch, and it is also what lets ApplicationFactory cast
        // androidContext to Application without failing.
        if (androidContext instanceof Application) {
            // Extends Lambda with arity 1 so it can be passed as the module-building function;
            // invoke receives the Module and returns Unit.
            final class ApplicationModule extends Lambda implements Function1 {
                ApplicationModule() {
                    super(1);
                }

                @Override
                public Object invoke(Object module) {
                    defineModule((org.koin.core.module.Module) module);
                    return Unit.INSTANCE;
                }

                public final void defineModule(org.koin.core.module.Module module) {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    final class ApplicationFactory extends Lambda implements Function2 {
                        ApplicationFactory() {
                            super(2);
                        }

                        /**
                         * Ignores the scope and parameters and returns the captured context cast
                         * to Application.
                         */
                        public final Application invoke(org.koin.core.scope.Scope single, org.koin.core.parameter.ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(single, "$this$single");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return (Application) androidContext;
                        }

                        @Override
                        public Object invoke(Object scope, Object parameters) {
                            return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
                        }
                    }
                    Function2 factory = new ApplicationFactory();
                    // The definition lives in the root scope, has no qualifier, is a Singleton and
                    // starts with no secondary types.
                    org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Singleton;
                    List secondaryTypes = CollectionsKt.emptyList();
                    // SingleInstanceFactory creates the instance on the first request and hands
                    // back the same one afterwards.
                    org.koin.core.instance.SingleInstanceFactory singleInstanceFactory = new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Application.class), null, (Function2) factory, kind, secondaryTypes));
                    // Indexing under the primary type is what makes the definition resolvable as
                    // Application.
                    module.indexPrimaryType(singleInstanceFactory);
                    // Eager creation is queued only for modules created with createdAtStart, and
                    // module(false, ...) below passes false.
                    if (module.get_createdAtStart()) {
                        module.prepareForCreationAtStart(singleInstanceFactory);
                    }
                    // The application is also resolvable as a plain Context
                    kotlin.reflect.KClass[] boundTypes = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
                    // binds adds Context as a secondary type, so a request for either Context or
                    // Application resolves to this one instance.
                    org.koin.dsl.DefinitionBindingKt.binds(new KoinDefinition(module, singleInstanceFactory), boundTypes);
                }
            }
            // The module is built around ApplicationModule and handed to koinApplication.getKoin() as a
            // one-element list.
            koinApplication.getKoin().loadModules(CollectionsKt.listOf(org.koin.dsl.ModuleDSLKt.module(false, new ApplicationModule())), true, false);
        } else {
            // Built the same way as ApplicationModule, except that the definition is keyed by
            // Context and gets no extra binding.
            final class ContextModule extends Lambda implements Function1 {
                ContextModule() {
                    super(1);
                }

                @Override
                public Object invoke(Object module) {
                    defineModule((org.koin.core.module.Module) module);
                    return Unit.INSTANCE;
                }

                public final void defineModule(org.koin.core.module.Module module) {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    final class ContextFactory extends Lambda implements Function2 {
                        ContextFactory() {
                            super(2);
                        }

                        public final Context invoke(org.koin.core.scope.Scope single, org.koin.core.parameter.ParametersHolder it) {
                            Intrinsics.checkNotNullParameter(single, "$this$single");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // No cast is needed here, because the context is returned as its
                            // declared type.
                            return androidContext;
                        }

                        @Override
                        public Object invoke(Object scope, Object parameters) {
                            return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
                        }
                    }
                    Function2 factory = new ContextFactory();
                    org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
                    Kind kind = Kind.Singleton;
                    List secondaryTypes = CollectionsKt.emptyList();
                    org.koin.core.instance.SingleInstanceFactory singleInstanceFactory = new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Context.class), null, (Function2) factory, kind, secondaryTypes));
                    module.indexPrimaryType(singleInstanceFactory);
                    if (module.get_createdAtStart()) {
                        module.prepareForCreationAtStart(singleInstanceFactory);
                    }
                    new KoinDefinition(module, singleInstanceFactory);
                }
            }
            // The second and third arguments are passed as true and false, so an earlier
            // definition of the same type may be overridden and no eager instances are created
            // during this load.
            koinApplication.getKoin().loadModules(CollectionsKt.listOf(org.koin.dsl.ModuleDSLKt.module(false, new ContextModule())), true, false);
        }
        // Returning the same application lets the call be chained with further setup.
        return koinApplication;
    }
}
