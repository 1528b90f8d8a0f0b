package app.lordavan;

import java.util.List;

final class QuavoNixModuleDefinition extends og.o_2 implements ng.l_2 {
    public static final QuavoNixModuleDefinition instance = new QuavoNixModuleDefinition();

    QuavoNixModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        defineModule((gi.a_2) obj);
        return bg.u_2.a;
    }

    // Registers QuavoNixViewModel as a factory definition.
    public final void defineModule(gi.a_2 koinModule) {
        // The creator always reads a report id from the parameters, so every request for this view
        // model must supply one.
        QuavoNixViewModelCreator quavoNixViewModelCreator = QuavoNixViewModelCreator.instance;
        ii.c_2 anyQualifier = ji.c_2.e.a();
        org.koin.core.definition.Kind kind = app.favorite4.Factory;
        List bindings = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(anyQualifier, og.c0_2.b(QuavoNixViewModel.class), null, quavoNixViewModelCreator, kind, bindings);
        ei.a_2 factoryDefinition = new ei.a_2(beanDefinition);
        koinModule.f(factoryDefinition);
        new di.e_2(koinModule, factoryDefinition);
    }
}
