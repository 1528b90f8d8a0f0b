/*
 * Builds a MenuSuggestViewModel for Koin from one caller-supplied ArgumentArray plus two services
 * resolved from the scope. The caller passes the ArgumentArray as the only parameter, and its
 * eight positional slots become the eight trailing constructor arguments. CustomMenuService and
 * SettingsStore come from the container. MenuModuleDefinition registers INSTANCE as a factory for
 * MenuSuggestViewModel, so each request runs invoke again and yields a new view model.
 */
package app.res;

import app.args.ArgumentArray;
import app.history2.SettingsStore;
import custommenu.CustomMenuService;
import org.koin.core.parameter.ParametersHolder;
import java.util.List;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto;
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto;
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto;
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.MenuSuggestViewModel;

final class CreateMenuSuggestViewModelDefinition extends Lambda implements Function2 {
    /**
     * The object holds no state, so one shared copy serves every request.
     */
    public static final CreateMenuSuggestViewModelDefinition INSTANCE = new CreateMenuSuggestViewModelDefinition();

    CreateMenuSuggestViewModelDefinition() {
        super(2);
    }

    public final MenuSuggestViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$dayOrNull$someDate$similarRecipeIds$annotationIds$menuData$recommendMenu$homeMealMenus$savedSelectedRecipes) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$dayOrNull$someDate$similarRecipeIds$annotationIds$menuData$recommendMenu$homeMealMenus$savedSelectedRecipes, "<name for destructuring parameter 0>");
        // Reads parameter index 0 as an ArgumentArray. If the caller passed nothing, Koin's
        // elementAt fails; if the value has another type, the cast fails.
        ArgumentArray it = (ArgumentArray) $dstr$dayOrNull$someDate$similarRecipeIds$annotationIds$menuData$recommendMenu$homeMealMenus$savedSelectedRecipes.elementAt(0, Reflection.getOrCreateKotlinClass(ArgumentArray.class));
        // The slot order is fixed. Slot three, slot four and slot eight are all raw Lists, so
        // swapping any two of them at the call site passes every cast and silently hands the wrong
        // data to the constructor.
        RecipeSuggestType recipeSuggestType = (RecipeSuggestType) it.first();
        String someDate = (String) it.second();
        List similarRecipeIds = (List) it.third();
        List annotationIds = (List) it.fourth();
        MenuDataDto menuData = (MenuDataDto) it.fifth();
        RecommendMultipleMenuDto recommendMenu = (RecommendMultipleMenuDto) it.sixth();
        HomeMealMenusDto homeMealMenus = (HomeMealMenusDto) it.seventh();
        List savedSelectedRecipes = (List) it.eighth();
        // Both services are looked up by type with no qualifier. CustomMenuService is the
        // singleton declared in the same module. SettingsStore has no definition there, so another
        // loaded module must provide it.
        return new MenuSuggestViewModel((CustomMenuService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null), (SettingsStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), recipeSuggestType, someDate, similarRecipeIds, annotationIds, menuData, recommendMenu, homeMealMenus, savedSelectedRecipes);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Untyped entry Koin calls; it casts both arguments and delegates to the typed invoke.
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
