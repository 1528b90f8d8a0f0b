/*
 * Koin factory lambda that returns a new SuggestBottomSheetViewModel with no dependencies and no
 * parameters read.
 */
package app.res;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.SuggestBottomSheetViewModel;

final class SuggestBottomSheetStateDefinition extends Lambda implements Function2 {
    public static final SuggestBottomSheetStateDefinition INSTANCE = new SuggestBottomSheetStateDefinition();

    SuggestBottomSheetStateDefinition() {
        super(2);
    }

    public final SuggestBottomSheetViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Registered as a factory, so each lookup creates a separate instance.
        return new SuggestBottomSheetViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
