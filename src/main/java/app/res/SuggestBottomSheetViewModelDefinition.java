/*
 * Koin factory lambda for RecommendMenuViewModel. It pairs a caller-supplied List at parameter 0
 * with the CustomMenuService singleton from the same module.
 */
package app.res;

import custommenu.CustomMenuService;
import org.koin.core.parameter.ParametersHolder;
import java.util.List;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.RecommendMenuViewModel;

final class SuggestBottomSheetViewModelDefinition extends Lambda implements Function2 {
    public static final SuggestBottomSheetViewModelDefinition INSTANCE = new SuggestBottomSheetViewModelDefinition();

    SuggestBottomSheetViewModelDefinition() {
        super(2);
    }

    public final RecommendMenuViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$annotationIds) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$annotationIds, "<name for destructuring parameter 0>");
        // The value is cast only to a raw List, so its element type is not checked here. A null
        // value passes the cast and reaches the constructor, while a missing parameter fails in
        // elementAt.
        List annotationIds = (List) $dstr$annotationIds.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
        // The service lookup comes after the list is read, so a missing parameter fails before the
        // service singleton would be created.
        return new RecommendMenuViewModel((CustomMenuService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CustomMenuService.class), null, null), annotationIds);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
