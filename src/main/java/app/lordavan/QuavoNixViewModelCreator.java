package app.lordavan;

import app.api.RecipeApi;

final class QuavoNixViewModelCreator extends og.o_2 implements ng.p_2 {
    public static final QuavoNixViewModelCreator instance = new QuavoNixViewModelCreator();

    QuavoNixViewModelCreator() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return createViewModel((ki.a_2) obj, (hi.a_2) obj2);
    }

    public final QuavoNixViewModel createViewModel(ki.a_2 scope, hi.a_2 parameters) {
        // Parameter 0 must be a Long report id. RecipeApi is fetched from the scope with no
        // qualifier and no parameters.
        return new QuavoNixViewModel(((Number) parameters.b(0, og.c0_2.b(Long.class))).longValue(), (RecipeApi) scope.f(og.c0_2.b(RecipeApi.class), null, null));
    }
}
