package app.module;

import app.api.PointApi;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ViewModelModules {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final gi.a_2 module = li.b_2.b(false, ViewModelModuleDefinition.instance, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }

    static final class ViewModelModuleDefinition extends Lambda implements ng.l_2 {

        public static final ViewModelModuleDefinition instance = new ViewModelModuleDefinition();

        ViewModelModuleDefinition() {
            super(1);
        }

        /**
         * Registers ServiceViewModel under the Factory kind with the default qualifier and no
         * extra bound types. ViewModelCreator supplies each instance.
         */
        public final void defineModule(gi.a_2 module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");

            ViewModelCreator creator = ViewModelCreator.instance;
            ii.c_2 qualifier = ji.c_2.e.a();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List types = kotlin.collections.CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ServiceViewModel.class), null, creator, kind, types);
            ei.a_2 instanceFactory = new ei.a_2(beanDefinition);
            module.f(instanceFactory);
            new di.e_2(module, instanceFactory);
        }

        @Override
        public Object invoke(Object argument) {
            defineModule((gi.a_2) argument);
            return Unit.INSTANCE;
        }

        static final class ViewModelCreator extends Lambda implements ng.p_2 {

            public static final ViewModelCreator instance = new ViewModelCreator();

            ViewModelCreator() {
                super(2);
            }

            /**
             * The PointApi is resolved from the scope on every call. The parameters are
             * null-checked but not otherwise used.
             */
            public final ServiceViewModel create(ki.a_2 $this$viewModel, hi.a_2 it) {
                Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ServiceViewModel((PointApi) $this$viewModel.f(Reflection.getOrCreateKotlinClass(PointApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((ki.a_2) scope, (hi.a_2) parameters);
            }
        }
    }
}
