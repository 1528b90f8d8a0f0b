package search.suggest;

import app.api.SuggestApi;

import ng.p_2;

import og.c0_2;
import og.n_2;
import og.o_2;

final class ModuleFactories extends o_2 implements p_2 {
    public static final ModuleFactories INSTANCE;

    ModuleFactories() {
        super(2);
    }

    static {
        INSTANCE = new ModuleFactories();
    }

    /**
     * Each call builds a new SuggestViewModel with SuggestApi resolved from the given scope.
     * parameters is not read.
     */
    public final SuggestViewModel createViewModel(ki.a_2 koinScope, hi.a_2 parameters) {
        n_2.i(koinScope, "$this$viewModel");
        n_2.i(parameters, "it");
        return new SuggestViewModel((SuggestApi) koinScope.f(c0_2.b(SuggestApi.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return createViewModel((ki.a_2) obj, (hi.a_2) obj2);
    }
}
