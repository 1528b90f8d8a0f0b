package app.res;

import app.menu2.MenuAnnotationRepository;
import custommenu.CustomMenuService;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel;

/**
 * Builds CustomMealMenuTopViewModel from the two singletons declared at the end of
 * MenuModuleDefinition. Every instance therefore gets the same CustomMenuService and
 * MenuAnnotationRepository.
 */
final class CustomMealMenuTopViewModelDefinition extends Lambda implements Function2 {
    public static final CustomMealMenuTopViewModelDefinition INSTANCE = new CustomMealMenuTopViewModelDefinition();

    CustomMealMenuTopViewModelDefinition() {
        super(2);
    }

    public final CustomMealMenuTopViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i(it, "it");
        return new CustomMealMenuTopViewModel((CustomMenuService) $this$viewModel.f(Reflection.b(CustomMenuService.class), null, null), (MenuAnnotationRepository) $this$viewModel.f(Reflection.b(MenuAnnotationRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
