/*
 * Koin singleton lambda that produces the CustomMenuService by handing the scope's Retrofit
 * instance to MenuModuleKt.provideMenuApi. Because it is registered with Kind.Singleton, later
 * lookups reuse the first result.
 */
package app.res;

import custommenu.CustomMenuService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;

final class MenuApiDefinition extends Lambda implements Function2 {
    public static final MenuApiDefinition INSTANCE = new MenuApiDefinition();

    MenuApiDefinition() {
        super(2);
    }

    public final CustomMenuService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit is not declared in this module, so it must be resolvable from another loaded
        // module.
        return MenuModuleKt.provideMenuApi((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
