package tv.every.delishkitchen.feature_message_box.message;

import android.content.ComponentCallbacks;

import navigation.AppRouter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

// Resolves the router for the given component.
public final class MsgBoxServiceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks $this_service;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final kotlin.jvm.functions.Function0 $parameters;

    public MsgBoxServiceFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.$this_service = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_service;
        // Looks up the AppRouter for the component with the stored qualifier and
        // parameters. MsgBoxMessageActivity passes null for both.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppRouter.class), this.$qualifier, this.$parameters);
    }
}
