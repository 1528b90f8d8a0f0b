package tv.every.delishkitchen.feature_message_box.message;

import android.content.ComponentCallbacks;

import router.DealsReceiptRouter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

// Resolves the router for the given component.
public final class MsgBoxServiceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentCallbacks $this_service;
    final Da.a_2 $qualifier;
    final kotlin.jvm.functions.Function0 $parameters;

    public MsgBoxServiceFactory(ComponentCallbacks componentCallbacks, Da.a_2 qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.$this_service = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_service;
        // Looks up a DealsReceiptRouter for the component with the stored qualifier and
        // parameters. MsgBoxMessageActivity passes null for both.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).b(Reflection.getOrCreateKotlinClass(DealsReceiptRouter.class), this.$qualifier, this.$parameters);
    }
}
