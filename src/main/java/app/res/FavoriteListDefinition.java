package app.res;

import app.favorite4.KeywordViewModel;
import app.history2.SearchHistoryStore;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;

/**
 * Builds KeywordViewModel over SearchHistoryStore, which MenuSaveViewModelDefinition also
 * requests. The menu module declares neither, so it is bound elsewhere.
 */
final class FavoriteListDefinition extends Lambda implements Function2 {
    public static final FavoriteListDefinition INSTANCE = new FavoriteListDefinition();

    FavoriteListDefinition() {
        super(2);
    }

    public final KeywordViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i(it, "it");
        return new KeywordViewModel((SearchHistoryStore) $this$viewModel.f(Reflection.b(SearchHistoryStore.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
