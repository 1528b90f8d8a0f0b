/*
 * Koin factory lambda returning a new CreateMenuViewModel with no constructor arguments; caller
 * parameters are ignored.
 */
package app.res;

import app.menu3.CreateMenuViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MenuSuggestStateDefinition extends Lambda implements Function2 {
    public static final MenuSuggestStateDefinition INSTANCE = new MenuSuggestStateDefinition();

    MenuSuggestStateDefinition() {
        super(2);
    }

    public final CreateMenuViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from the scope, so this definition cannot fail on a missing
        // dependency.
        return new CreateMenuViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
