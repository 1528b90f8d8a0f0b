/*
 * Koin singleton lambda that creates the MenuAnnotationRepository around the CustomMenuService.
 * Since both are singletons in the same module, the repository and every view model that asks for
 * the service share one service instance.
 */
package app.res;

import app.menu2.MenuAnnotationRepository;
import custommenu.CustomMenuService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuRepositoryDefinition extends Lambda implements Function2 {
    public static final MenuRepositoryDefinition INSTANCE = new MenuRepositoryDefinition();

    MenuRepositoryDefinition() {
        super(2);
    }

    public final MenuAnnotationRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // On first use, resolving the service here can itself run MenuApiDefinition and, through
        // it, a Retrofit lookup.
        return new MenuAnnotationRepository((CustomMenuService) $this$single.get(Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
