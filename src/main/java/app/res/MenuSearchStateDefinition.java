/*
 * Koin factory lambda returning a new SearchViewModel with no dependencies; the scope and
 * parameters are only null-checked.
 */
package app.res;

import app.favorite4.SearchViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MenuSearchStateDefinition extends Lambda implements Function2 {
    public static final MenuSearchStateDefinition INSTANCE = new MenuSearchStateDefinition();

    MenuSearchStateDefinition() {
        super(2);
    }

    public final SearchViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // As a factory, it gives each request its own instance.
        return new SearchViewModel();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
