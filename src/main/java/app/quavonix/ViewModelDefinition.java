/*
 * Koin factory function that builds a QuavoNixViewModel. It takes a RecipeDto and a Boolean from
 * the call's parameters, in that order, and resolves RecipeApi and CommonPrefs from the scope.
 * ModuleDefinition registers it with the Factory kind, so each request gets a new view model.
 */
package app.quavonix;

import app.api.RecipeApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.history2.CommonPrefs;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

final class ViewModelDefinition extends Lambda implements Function2 {

    public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

    ViewModelDefinition() {
        super(2);
    }

    public final QuavoNixViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // The position must match the caller: element 0 is the recipe and element 1 is the flag,
        // so swapping them breaks the type lookup.
        RecipeDto recipe = (RecipeDto) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(RecipeDto.class));
        boolean flag = (Boolean) parameters.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
        // Both dependencies are looked up by type only, with no qualifier and no parameters, so
        // they must be registered without a qualifier.
        return new QuavoNixViewModel(
                (RecipeApi) scope.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null),
                (CommonPrefs) scope.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                recipe,
                flag
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
