package app.koin4;

import ai.b_2;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import collections.m_2;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import fi.c_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class KoinAndroidSetup {
    /**
     * Registers androidContext as a singleton definition in koinApplication.b() and returns the
     * same koinApplication. The types it resolves under depend on whether it is an Application.
     */
    public static final b_2 declareAndroidContext(b_2 koinApplication, final Context androidContext) {
        Intrinsics.checkNotNullParameter(koinApplication, "<this>");
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        // The INFO line is written only when that level is enabled on the logger.
        if (koinApplication.b().c().b(fi.b_2.INFO)) {
            c_2 logger = koinApplication.b().c();
            fi.b_2 level = fi.b_2.INFO;
            if (logger.b(level)) {
                logger.a(level, "[init] declare Android Context");
            }
        }
        // An Application is registered under Application and also bound to Context. Any other
        // context is registered under Context only, so nothing resolves for Application.
        if (androidContext instanceof Application) {
            final class ApplicationModule extends Lambda implements Function1 {
                ApplicationModule() {
                    super(1);
                }

                @Override
                public Object invoke(Object module) {
                    defineModule((gi.a_2) module);
                    return Unit.INSTANCE;
                }

                public final void defineModule(gi.a_2 module) {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    final class ApplicationFactory extends Lambda implements Function2 {
                        ApplicationFactory() {
                            super(2);
                        }

                        /**
                         * Every resolution returns the captured androidContext itself. No new
                         * object is ever made.
                         */
                        public final Application invoke(ki.a_2 single, hi.a_2 it) {
                            Intrinsics.checkNotNullParameter(single, "$this$single");
                            Intrinsics.checkNotNullParameter(it, "it");
                            // This cast cannot fail: the factory exists only inside the instanceof
                            // Application branch.
                            return (Application) androidContext;
                        }

                        @Override
                        public Object invoke(Object scope, Object parameters) {
                            return invoke((ki.a_2) scope, (hi.a_2) parameters);
                        }
                    }
                    Function2 factory = new ApplicationFactory();
                    ii.c_2 qualifier = ji.c_2.e.a();
                    Kind kind = Kind.Singleton;
                    List secondaryTypes = m_2.g();
                    // Starts with an empty secondary type list. The Context binding comes from the
                    // boundTypes step below.
                    ei.d_2 singleInstanceFactory = new ei.d_2(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Application.class), null, (Function2) factory, kind, secondaryTypes));
                    module.f(singleInstanceFactory);
                    if (module.e()) {
                        module.g(singleInstanceFactory);
                    }
                    // The application is also resolvable as a plain Context
                    vg.b_2[] boundTypes = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
                    li.a_2.a(new KoinDefinition(module, singleInstanceFactory), boundTypes);
                }
            }
            // The module is built around ApplicationModule and handed to koinApplication.b() as a
            // one-element list.
            ai.a_2.f(koinApplication.b(), m_2.b(li.b_2.b(false, new ApplicationModule(), 1, null)), false, 2, null);
        } else {
            final class ContextModule extends Lambda implements Function1 {
                ContextModule() {
                    super(1);
                }

                @Override
                public Object invoke(Object module) {
                    defineModule((gi.a_2) module);
                    return Unit.INSTANCE;
                }

                public final void defineModule(gi.a_2 module) {
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    final class ContextFactory extends Lambda implements Function2 {
                        ContextFactory() {
                            super(2);
                        }

                        /**
                         * Returns the given context as is, never cast or wrapped.
                         */
                        public final Context invoke(ki.a_2 single, hi.a_2 it) {
                            Intrinsics.checkNotNullParameter(single, "$this$single");
                            Intrinsics.checkNotNullParameter(it, "it");
                            return androidContext;
                        }

                        @Override
                        public Object invoke(Object scope, Object parameters) {
                            return invoke((ki.a_2) scope, (hi.a_2) parameters);
                        }
                    }
                    Function2 factory = new ContextFactory();
                    ii.c_2 qualifier = ji.c_2.e.a();
                    Kind kind = Kind.Singleton;
                    List secondaryTypes = m_2.g();
                    ei.d_2 singleInstanceFactory = new ei.d_2(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Context.class), null, (Function2) factory, kind, secondaryTypes));
                    module.f(singleInstanceFactory);
                    if (module.e()) {
                        module.g(singleInstanceFactory);
                    }
                    new KoinDefinition(module, singleInstanceFactory);
                }
            }
            ai.a_2.f(koinApplication.b(), m_2.b(li.b_2.b(false, new ContextModule(), 1, null)), false, 2, null);
        }
        // The receiver is returned so setup calls can be chained.
        return koinApplication;
    }
}
