/*
 * Koin factory lambda that creates a FavoriteGroupsViewModel backed by the FavoriteApi resolved
 * from the scope; parameters are ignored.
 */
package app.res;

import app.api.FavoriteApi;
import app.favorite5.FavoriteGroupsViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuHistoryDefinition extends Lambda implements Function2 {
    public static final MenuHistoryDefinition INSTANCE = new MenuHistoryDefinition();

    MenuHistoryDefinition() {
        super(2);
    }

    public final FavoriteGroupsViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // FavoriteApi is looked up by type with no qualifier. It is not declared in this module,
        // so resolution relies on another loaded module.
        return new FavoriteGroupsViewModel((FavoriteApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
