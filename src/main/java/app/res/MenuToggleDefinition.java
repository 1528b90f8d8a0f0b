/*
 * Koin factory lambda for RecipeFavoriteViewModel. Its only input is a Boolean the caller passes
 * as parameter 0.
 */
package app.res;

import app.recipe.viewmodel.RecipeFavoriteViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MenuToggleDefinition extends Lambda implements Function2 {
    public static final MenuToggleDefinition INSTANCE = new MenuToggleDefinition();

    MenuToggleDefinition() {
        super(2);
    }

    public final RecipeFavoriteViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$customMealMenuId) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$customMealMenuId, "<name for destructuring parameter 0>");
        // The value is unboxed with booleanValue, so a missing or null parameter fails here, and a
        // non-Boolean value fails the cast.
        return new RecipeFavoriteViewModel(((Boolean) $dstr$customMealMenuId.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue());
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
