package app.res;

import custommenu.CustomMenuService;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;
import qi.Retrofit;

/**
 * Singleton source for CustomMenuService. Retrofit must be bound in another module; one API object
 * is built from it and then reused.
 */
final class MenuApiDefinition extends Lambda implements Function2 {
    public static final MenuApiDefinition INSTANCE = new MenuApiDefinition();

    MenuApiDefinition() {
        super(2);
    }

    public final CustomMenuService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.i($this$single, "$this$single");
        Intrinsics.i(it, "it");
        return MenuModuleKt.provideMenuApi((Retrofit) $this$single.f(Reflection.b(Retrofit.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
