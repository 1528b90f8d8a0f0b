/*
 * Koin factory lambda that returns a fresh CustomMealMenuTopSharedViewModel with no dependencies,
 * ignoring any parameters the caller passes.
 */
package app.res;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel;

final class CustomMealMenuTopSharedViewModelDefinition extends Lambda implements Function2 {
    public static final CustomMealMenuTopSharedViewModelDefinition INSTANCE = new CustomMealMenuTopSharedViewModelDefinition();

    CustomMealMenuTopSharedViewModelDefinition() {
        super(2);
    }

    public final CustomMealMenuTopSharedViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // The holder is still null-checked even though nothing is read from it.
        Intrinsics.checkNotNullParameter(it, "it");
        return new CustomMealMenuTopSharedViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Bridges Koin's untyped Function2 call to the typed invoke; a wrong argument type fails
        // the cast.
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
