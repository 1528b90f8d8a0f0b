package app.quavonix;

import bg.Unit;
import collections.CollectionsKt;
import ng.Function1;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Stateless single-argument function. INSTANCE is the one shared copy, and it is handed to
 * li.b_2.b as the module's definition block.
 */
final class ModuleDefinition extends Lambda implements Function1 {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Registers QuavoNixViewModel under the Factory kind, built by ViewModelDefinition, with
     * an empty list as the last argument.
     */
    public final void define(gi.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
        ii.c_2 root = ji.c_2.e.a();
        di.a_2 beanDefinition = new di.a_2(root, Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class), null, viewModelDefinition, di.d_2.Factory, CollectionsKt.emptyList());
        ei.a_2 factory = new ei.a_2(beanDefinition);
        module.f(factory);
        new di.e_2(module, factory);
    }

    @Override
    public Object invoke(Object o) {
        define((gi.a_2) o);
        return Unit.INSTANCE;
    }
}
