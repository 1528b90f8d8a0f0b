package app.calendar.recipes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function object that registers the RecommendViewModel definition into the module it receives.
 */
final class ModuleDefinition extends og.o_2 implements ng.l_2 {
    public static final app.calendar.recipes.ModuleDefinition INSTANCE;

    @Override
    public Object invoke(Object arg) {
        gi.a_2 module = (gi.a_2)arg;
        this.defineModule(module);
        return bg.u_2.a;
    }

    public final void defineModule(gi.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ng.p_2 presenter = (ng.p_2)app.calendar.recipes.PresenterDefinition.INSTANCE;
        ii.c_2 qualifier = ji.c_2.e.a();
        // Factory kind: each request builds a new instance through PresenterDefinition.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List list = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(RecommendViewModel.class), null, presenter, kind, list);
        ei.a_2 factory = new ei.a_2(definition);
        module.f(factory);
        new di.e_2(module, factory);
    }

    ModuleDefinition() {
        super(1);
    }

    static {
        ModuleDefinition instance = new ModuleDefinition();
        INSTANCE = instance;
    }
}
