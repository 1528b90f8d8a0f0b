package app.module;

import app.api.PointApi;

import bg.u_2;

import java.util.List;

import og.c0_2;
import og.n_2;
import og.o_2;

public abstract class ViewModelModules {

    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final gi.a_2 module = li.b_2.b(false, ViewModelModuleDefinition.instance, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }

    static final class ViewModelModuleDefinition extends o_2 implements ng.l_2 {

        public static final ViewModelModuleDefinition instance = new ViewModelModuleDefinition();

        ViewModelModuleDefinition() {
            super(1);
        }

        /**
         * Registers ServiceViewModel under the Factory kind with the default qualifier and no
         * extra bound types. ViewModelCreator supplies each instance.
         */
        public final void defineModule(gi.a_2 module) {
            n_2.i(module, "$this$module");

            ViewModelCreator creator = ViewModelCreator.instance;
            ii.c_2 qualifier = ji.c_2.e.a();
            di.d_2 kind = di.d_2.Factory;
            List types = cg.m_2.g();
            di.a_2 beanDefinition = new di.a_2(qualifier, c0_2.b(ServiceViewModel.class), null, creator, kind, types);
            ei.a_2 instanceFactory = new ei.a_2(beanDefinition);
            module.f(instanceFactory);
            new di.e_2(module, instanceFactory);
        }

        @Override
        public Object invoke(Object argument) {
            defineModule((gi.a_2) argument);
            return u_2.a;
        }

        static final class ViewModelCreator extends o_2 implements ng.p_2 {

            public static final ViewModelCreator instance = new ViewModelCreator();

            ViewModelCreator() {
                super(2);
            }

            /**
             * The PointApi is resolved from the scope on every call. The parameters are
             * null-checked but not otherwise used.
             */
            public final ServiceViewModel create(ki.a_2 $this$viewModel, hi.a_2 it) {
                n_2.i($this$viewModel, "$this$viewModel");
                n_2.i(it, "it");
                return new ServiceViewModel((PointApi) $this$viewModel.f(c0_2.b(PointApi.class), null, null));
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                return create((ki.a_2) scope, (hi.a_2) parameters);
            }
        }
    }
}
