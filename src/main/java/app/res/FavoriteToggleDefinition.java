/*
 * Koin factory lambda for FavoriteViewModel. It combines two caller parameters, a numeric id and a
 * Boolean header flag, with a FavoriteRepository and CommonPrefs resolved from the scope.
 */
package app.res;

import app.favorite4.FavoriteViewModel;
import app.history2.CommonPrefs;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.repos.FavoriteRepository;

final class FavoriteToggleDefinition extends Lambda implements Function2 {
    public static final FavoriteToggleDefinition INSTANCE = new FavoriteToggleDefinition();

    FavoriteToggleDefinition() {
        super(2);
    }

    public final FavoriteViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$customMealMenuId$showHeader) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$customMealMenuId$showHeader, "<name for destructuring parameter 0>");
        // Index 0 is cast to Number and widened with longValue(), so 42 becomes 42L. A missing
        // value fails in elementAt, and a null value fails on unboxing.
        long customMealMenuId = ((Number) $dstr$customMealMenuId$showHeader.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        // Index 1 is unboxed the same way. Passing the two values in the other order fails the
        // first cast, since a Boolean is not a Number.
        boolean showHeader = ((Boolean) $dstr$customMealMenuId$showHeader.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue();
        // Repository and prefs are looked up by type only, and neither is declared in this module.
        return new FavoriteViewModel((FavoriteRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null), (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null), customMealMenuId, showHeader);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
