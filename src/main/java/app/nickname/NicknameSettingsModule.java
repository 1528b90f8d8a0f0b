/*
 * Builds a Koin module that registers how to construct the nickname settings view model. The
 * module is built once, and its body runs a single definition step on the module object. That step
 * records a factory definition keyed by the NicknameViewModel class in the root scope. Each time
 * the view model is requested, the definition lambda resolves CommonPrefs and UserApi from the
 * requesting scope and passes them to a new NicknameViewModel.
 */
package app.nickname;

import app.api.UserApi;
import app.history2.CommonPrefs;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import java.util.List;

import org.koin.dsl.ModuleDSLKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class NicknameSettingsModule {
    /**
     * Created during class initialization, so getModule returns the same instance on every call.
     */
    private static final Module module = ModuleDSLKt.module(false, ModuleBody.INSTANCE);

    public static final Module getModule() {
        return module;
    }

    // Declares the nickname settings view model as a factory in the root scope.
    static final class ModuleBody extends Lambda implements Function1 {
        public static final ModuleBody INSTANCE = new ModuleBody();

        ModuleBody() {
            super(1);
        }

        /**
         * Runs once while the module is being built; it only records the definition, and nothing
         * is constructed until the view model is requested.
         */
        public final void invoke(Module koinModule) {
            Intrinsics.checkNotNullParameter(koinModule, "$this$module");
            ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
            StringQualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind means a new NicknameViewModel is built on every resolution rather than
            // cached.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            // No secondary types, so the definition is found only by the NicknameViewModel class
            // itself.
            List secondaryTypes = CollectionsKt.emptyList();
            // The null third argument leaves the definition unqualified; a lookup must use no
            // qualifier to match it.
            org.koin.core.instance.FactoryInstanceFactory instanceFactory = new org.koin.core.instance.FactoryInstanceFactory(new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NicknameViewModel.class), null, viewModelDefinition, kind, secondaryTypes));
            koinModule.indexPrimaryType(instanceFactory);
            new org.koin.core.definition.KoinDefinition(koinModule, instanceFactory);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Module) p1);
            return Unit.INSTANCE;
        }
    }

    static final class ViewModelDefinition extends Lambda implements Function2 {
        public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

        ViewModelDefinition() {
            super(2);
        }

        /**
         * Resolution parameters are ignored; the view model always gets its two dependencies from
         * the scope.
         */
        public final NicknameViewModel invoke(org.koin.core.scope.Scope viewModel, org.koin.core.parameter.ParametersHolder it) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(it, "it");
            // CommonPrefs is resolved before UserApi, both unqualified; resolution fails if either
            // has no definition reachable from this scope.
            return new NicknameViewModel((CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), (UserApi) viewModel.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null));
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((org.koin.core.scope.Scope) p1, (org.koin.core.parameter.ParametersHolder) p2);
        }
    }
}
