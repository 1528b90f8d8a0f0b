/*
 * Koin factory lambda that returns a new DetailViewModel with no constructor arguments. Neither
 * the scope nor the parameters are used beyond their null checks.
 */
package app.res;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.every.delishkitchen.feature_menu.ui.detail.DetailViewModel;

final class MenuDetailViewModelDefinition extends Lambda implements Function2 {
    public static final MenuDetailViewModelDefinition INSTANCE = new MenuDetailViewModelDefinition();

    MenuDetailViewModelDefinition() {
        super(2);
    }

    public final DetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Registered as a factory, so two requests yield two separate instances.
        return new DetailViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
