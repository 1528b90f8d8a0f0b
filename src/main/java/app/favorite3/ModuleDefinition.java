package app.favorite3;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import injection.definition.KoinDefinition;
import injection.definition.Kind;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    // Registers FavoriteViewModel as a factory definition in the given module.
    public final void defineModule(gi.a_2 module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelFactory viewModelFactory = ViewModelFactory.INSTANCE;
        ii.c_2 scopeQualifier = ji.c_2.e.a();
        // Factory kind gives a new FavoriteViewModel on every resolution, never a shared one.
        Kind kind = Kind.Factory;
        // No secondary types, so the definition is found only by FavoriteViewModel itself.
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, viewModelFactory, kind, secondaryTypes);
        ei.a_2 instanceFactory = new ei.a_2(beanDefinition);
        module.f(instanceFactory);
        new KoinDefinition(module, instanceFactory);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((gi.a_2) module);
        return Unit.INSTANCE;
    }
}
