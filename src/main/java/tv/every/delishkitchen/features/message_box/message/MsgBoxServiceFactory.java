package tv.every.delishkitchen.features.message_box.message;

import android.content.ComponentCallbacks;

import router.DealsReceiptRouter;

import t9.I_2;
import t9.t_2;

// Resolves the router for the given component.
public final class MsgBoxServiceFactory extends t_2 implements s9.a_2 {
    final ComponentCallbacks $this_service;
    final Da.a_2 $qualifier;
    final s9.a_2 $parameters;

    public MsgBoxServiceFactory(ComponentCallbacks componentCallbacks, Da.a_2 qualifier, s9.a_2 parameters) {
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
        return pa.a_2.a(componentCallbacks).b(I_2.b(DealsReceiptRouter.class), this.$qualifier, this.$parameters);
    }
}
