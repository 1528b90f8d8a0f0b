/*
 * Koin factory lambda that wraps the shared CustomMenuService singleton in a new
 * CustomMenuViewModel per request; caller parameters are ignored.
 */
package app.res;

import custommenu.CustomMenuService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.feature_menu.ui.detail.CustomMenuViewModel;

final class MenuDetailStateDefinition extends Lambda implements Function2 {
    public static final MenuDetailStateDefinition INSTANCE = new MenuDetailStateDefinition();

    MenuDetailStateDefinition() {
        super(2);
    }

    public final CustomMenuViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // CustomMenuService is declared in the same module as a singleton built through
        // MenuApiDefinition. The first request here therefore also creates that service from
        // Retrofit.
        return new CustomMenuViewModel((CustomMenuService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
