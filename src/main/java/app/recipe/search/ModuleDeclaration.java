package app.recipe.search;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import injection.definition.Kind;
import injection.definition.KoinDefinition;

import gi.Module;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDeclaration extends Lambda implements Function1 {

    /**
     * One stateless instance is shared by every module build.
     */
    public final static ModuleDeclaration INSTANCE = new ModuleDeclaration();

    ModuleDeclaration() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        // Unit is returned so this can serve as a Kotlin Function1 callback that returns nothing.
        declare((Module) module);
        return Unit.INSTANCE;
    }

    public final void declare(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        final ViewModelCreator creator =
                ViewModelCreator.INSTANCE;
        ii.c_2 qualifier = ji.c_2.e.a();
        // Factory kind, so every resolution of FavoritePopupViewModel calls ViewModelCreator again
        // and gets a new instance.
        BeanDefinition viewModelDefinition =
                new BeanDefinition(
                        qualifier,
                        Reflection.getOrCreateKotlinClass(FavoritePopupViewModel.class),
                        null,
                        creator,
                        Kind.Factory,
                        kotlin.collections.CollectionsKt.emptyList());
        ei.a_2 collision = new ei.a_2(viewModelDefinition);
        $this$module.f(collision);
        // The result is not kept; only the declaration registered on the module above has an
        // effect.
        new KoinDefinition($this$module, collision);
    }
}
