/*
 * Koin factory lambda that creates a CustomMealMenuTopViewModel from two services resolved by type
 * in the requesting scope. Both CustomMenuService and MenuAnnotationRepository are declared as
 * singletons in MenuModuleDefinition, so every view model made here shares the same two instances.
 * Caller parameters are ignored.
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
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel;

final class CustomMealMenuTopViewModelDefinition extends Lambda implements Function2 {
    public static final CustomMealMenuTopViewModelDefinition INSTANCE = new CustomMealMenuTopViewModelDefinition();

    CustomMealMenuTopViewModelDefinition() {
        super(2);
    }

    public final CustomMealMenuTopViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies resolve when the view model is requested, not when the module is
        // built, so their declaration order in the module does not matter.
        return new CustomMealMenuTopViewModel((CustomMenuService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null), (MenuAnnotationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MenuAnnotationRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
