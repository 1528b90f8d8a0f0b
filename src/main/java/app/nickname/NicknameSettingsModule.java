package app.nickname;

import app.api.UserApi;
import app.history2.CommonPrefs;

import kotlin.Unit;

import collections.m_2;

import gi.a_2;

import org.koin.core.qualifier.StringQualifier;

import java.util.List;

import module.util.b_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
    static final class ModuleBody extends Lambda implements Function1 {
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
            Intrinsics.checkNotNullParameter(koinModule, "$this$module");
            ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
            StringQualifier rootQualifier = ji.c_2.e.a();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List secondaryTypes = m_2.g();
            ei.a_2 instanceFactory = new ei.a_2(new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NicknameViewModel.class), null, viewModelDefinition, kind, secondaryTypes));
            koinModule.f(instanceFactory);
            new di.e_2(koinModule, instanceFactory);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((a_2) p1);
            return Unit.INSTANCE;
        }
    }

    static final class ViewModelDefinition extends Lambda implements Function2 {
        public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

        ViewModelDefinition() {
            super(2);
        }

        /**
         * Runs once per requested instance: CommonPrefs and then UserApi are resolved by class,
         * and passed to the constructor in that same order.
         */
        public final NicknameViewModel invoke(ki.a_2 viewModel, hi.a_2 it) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            return new NicknameViewModel((CommonPrefs) viewModel.f(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), (UserApi) viewModel.f(Reflection.getOrCreateKotlinClass(UserApi.class), null, null));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((ki.a_2) p1, (hi.a_2) p2);
        }
    }
}
