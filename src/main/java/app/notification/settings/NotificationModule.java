/*
 * Builds a Koin module that supplies NotificationSettingsViewModel. The module is created once in
 * the static initializer and returned by getModule. Building it runs ModuleDefinition.invoke,
 * which registers ViewModelDefinition as a factory. Each later resolution calls
 * ViewModelDefinition.create, which fetches a NotificationApi from the resolving scope and
 * constructs a new view model.
 */
package app.notification.settings;

import tv.every.delishkitchen.api.NotificationApi;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class NotificationModule {

    private static final org.koin.core.module.Module module;

    static {
        // false is the createdAtStart flag, so nothing is instantiated when the module loads; the
        // definition runs only when something resolves it.
        final org.koin.core.module.Module built = org.koin.dsl.ModuleDSLKt.module(false, NotificationModule.ModuleDefinition.INSTANCE);
        module = built;
    }

    public static final org.koin.core.module.Module getModule() {
        return NotificationModule.module;
    }

    private static final class ModuleDefinition extends Lambda implements kotlin.jvm.functions.Function1 {

        public static final NotificationModule.ModuleDefinition INSTANCE;

        static {
            INSTANCE = new NotificationModule.ModuleDefinition();
        }

        ModuleDefinition() {
            super(1);
        }

        // Registers the view model as a factory definition in the root scope.
        public final void invoke(org.koin.core.module.Module receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$module");
            final org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            final kotlin.jvm.functions.Function2 instance = NotificationModule.ModuleDefinition.ViewModelDefinition.INSTANCE;
            // Factory kind makes every get return a new view model; the fragment keeps one per
            // instance by caching it in its lazy delegate.
            final org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            // The definition has no name qualifier and no secondary types, so it is found only by
            // asking for NotificationSettingsViewModel itself.
            final org.koin.core.instance.FactoryInstanceFactory instanceFactory = new org.koin.core.instance.FactoryInstanceFactory(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), null, instance, kind, kotlin.collections.CollectionsKt.emptyList()));
            // Indexing under the primary type is what makes the factory resolvable; the
            // KoinDefinition built on the next line is not kept.
            receiver.indexPrimaryType(instanceFactory);
            new org.koin.core.definition.KoinDefinition(receiver, instanceFactory);
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((org.koin.core.module.Module) receiver);
            return Unit.INSTANCE;
        }

        private static final class ViewModelDefinition extends Lambda implements kotlin.jvm.functions.Function2 {

            public static final NotificationModule.ModuleDefinition.ViewModelDefinition INSTANCE;

            static {
                INSTANCE = new NotificationModule.ModuleDefinition.ViewModelDefinition();
            }

            ViewModelDefinition() {
                super(2);
            }

            public final NotificationSettingsViewModel create(org.koin.core.scope.Scope viewModel, org.koin.core.parameter.ParametersHolder it) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolution fails here with a Koin error if no NotificationApi definition is
                // loaded, since no qualifier or parameters are given.
                final NotificationApi notificationConfigApi = (NotificationApi) viewModel.get(Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null);
                return new NotificationSettingsViewModel(notificationConfigApi);
            }

            @Override
            public Object invoke(Object scope, Object params) {
                return this.create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) params);
            }
        }
    }
}
