/*
 * Koin factory lambda that builds a KeywordViewModel around the SearchHistoryStore resolved from
 * the scope; caller parameters are ignored.
 */
package app.res;

import app.favorite4.KeywordViewModel;
import app.history2.SearchHistoryStore;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FavoriteListDefinition extends Lambda implements Function2 {
    public static final FavoriteListDefinition INSTANCE = new FavoriteListDefinition();

    FavoriteListDefinition() {
        super(2);
    }

    public final KeywordViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // SearchHistoryStore is not declared in MenuModuleDefinition. It has to come from another
        // module loaded into the same Koin application, or this lookup throws when the view model
        // is first requested.
        return new KeywordViewModel((SearchHistoryStore) $this$viewModel.get(Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
