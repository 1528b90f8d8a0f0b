package app.notification.settings;

import app.api.NotificationConfigApi;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the dependency module that supplies the notification settings view model.
 */
public abstract class NotificationModule {

    private static final gi.a_2 module;

    static {
        // Built once when the class loads, so every getModule call returns the same module object.
        final gi.a_2 built = li.b_2.b(false, NotificationModule.ModuleDefinition.INSTANCE, 1, null);
        module = built;
    }

    public static final gi.a_2 getModule() {
        return NotificationModule.module;
    }

    /**
     * Module body; it registers the view model definition on the module it receives.
     */
    private static final class ModuleDefinition extends Lambda implements ng.l_2 {

        public static final NotificationModule.ModuleDefinition INSTANCE;

        static {
            INSTANCE = new NotificationModule.ModuleDefinition();
        }

        ModuleDefinition() {
            super(1);
        }

        // Registers the view model as a factory definition in the root scope.
        public final void invoke(gi.a_2 receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$module");
            final ii.c_2 qualifier = ji.c_2.e.a();
            final ng.p_2 instance = NotificationModule.ModuleDefinition.ViewModelDefinition.INSTANCE;
            // With the factory kind, each lookup creates a new view model rather than reusing one.
            final org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            final ei.a_2 instanceFactory = new ei.a_2(new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), null, instance, kind, kotlin.collections.CollectionsKt.emptyList()));
            receiver.f(instanceFactory);
            new di.e_2(receiver, instanceFactory);
        }

        @Override
        public Object invoke(Object receiver) {
            this.invoke((gi.a_2) receiver);
            // The typed overload does the work; the returned value carries no data.
            return Unit.INSTANCE;
        }

        /**
         * Builds the view model on request, pulling its single dependency from the same container.
         */
        private static final class ViewModelDefinition extends Lambda implements ng.p_2 {

            public static final NotificationModule.ModuleDefinition.ViewModelDefinition INSTANCE;

            static {
                INSTANCE = new NotificationModule.ModuleDefinition.ViewModelDefinition();
            }

            ViewModelDefinition() {
                super(2);
            }

            public final NotificationSettingsViewModel create(ki.a_2 viewModel, hi.a_2 it) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The config API is the view model's only dependency and is looked up here on
                // every creation.
                final NotificationConfigApi notificationConfigApi = (NotificationConfigApi) viewModel.f(Reflection.getOrCreateKotlinClass(NotificationConfigApi.class), null, null);
                return new NotificationSettingsViewModel(notificationConfigApi);
            }

            @Override
            public Object invoke(Object scope, Object params) {
                return this.create((ki.a_2) scope, (hi.a_2) params);
            }
        }
    }
}
