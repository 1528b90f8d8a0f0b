package app.quavonix;

import kotlin.Unit;
import collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(root, Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class), null, viewModelDefinition, org.koin.core.definition.Kind.Factory, CollectionsKt.emptyList());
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
