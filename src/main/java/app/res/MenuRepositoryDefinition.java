package app.res;

import app.menu2.MenuAnnotationRepository;
import custommenu.CustomMenuService;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Singleton MenuAnnotationRepository wrapping the CustomMenuService singleton. Resolving it builds
 * the API through MenuApiDefinition if that has not happened yet.
 */
final class MenuRepositoryDefinition extends Lambda implements Function2 {
    public static final MenuRepositoryDefinition INSTANCE = new MenuRepositoryDefinition();

    MenuRepositoryDefinition() {
        super(2);
    }

    public final MenuAnnotationRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.i($this$single, "$this$single");
        Intrinsics.i(it, "it");
        return new MenuAnnotationRepository((CustomMenuService) $this$single.f(Reflection.b(CustomMenuService.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
