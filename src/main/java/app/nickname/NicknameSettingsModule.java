package app.nickname;

import app.api.UserApi;
import app.history2.CommonPrefs;

import bg.u_2;

import collections.m_2;

import gi.a_2;

import ii.c_2;

import java.util.List;

import module.util.b_2;

import ng.l_2;
import ng.p_2;

import og.c0_2;
import og.n_2;
import og.o_2;

public abstract class NicknameSettingsModule {
    /**
     * Built once when the class initializes; getModule returns this same instance on every call,
     * so every caller shares one set of definitions.
     */
    private static final a_2 module = b_2.b(false, ModuleBody.INSTANCE, 1, null);

    public static final a_2 getModule() {
        return module;
    }

    // Declares the nickname settings view model as a factory in the root scope.
    static final class ModuleBody extends o_2 implements l_2 {
        public static final ModuleBody INSTANCE = new ModuleBody();

        ModuleBody() {
            super(1);
        }

        /**
         * Registers a single factory definition for NicknameViewModel with an empty list of
         * secondary types, so each request gets a new instance from ViewModelDefinition rather
         * than a shared one.
         */
        public final void invoke(a_2 koinModule) {
            n_2.i(koinModule, "$this$module");
            ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
            c_2 rootQualifier = ji.c_2.e.a();
            di.d_2 kind = di.d_2.Factory;
            List secondaryTypes = m_2.g();
            ei.a_2 instanceFactory = new ei.a_2(new di.a_2(rootQualifier, c0_2.b(NicknameViewModel.class), null, viewModelDefinition, kind, secondaryTypes));
            koinModule.f(instanceFactory);
            new di.e_2(koinModule, instanceFactory);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((a_2) p1);
            return u_2.a;
        }
    }

    static final class ViewModelDefinition extends o_2 implements p_2 {
        public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

        ViewModelDefinition() {
            super(2);
        }

        /**
         * Runs once per requested instance: CommonPrefs and then UserApi are resolved by class,
         * and passed to the constructor in that same order.
         */
        public final NicknameViewModel invoke(ki.a_2 viewModel, hi.a_2 it) {
            n_2.i(viewModel, "$this$viewModel");
            n_2.i(it, "it");
            return new NicknameViewModel((CommonPrefs) viewModel.f(c0_2.b(CommonPrefs.class), null, null), (UserApi) viewModel.f(c0_2.b(UserApi.class), null, null));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((ki.a_2) p1, (hi.a_2) p2);
        }
    }
}
