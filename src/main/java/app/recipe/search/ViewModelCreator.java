package app.recipe.search;

import app.api.FavoriteApi;
import app.api.RichPopupApi;
import app.repository.AdvertiserRepository;

import ki.Scope;

import ng.Function2;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

final class ViewModelCreator extends Lambda implements Function2 {

    /**
     * Stateless, so one instance serves every resolution.
     */
    public final static ViewModelCreator INSTANCE = new ViewModelCreator();

    ViewModelCreator() {
        super(2);
    }

    public FavoritePopupViewModel create(
            Scope $this$viewModel, hi.a_2 argumentBundle) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i(argumentBundle, "<name for destructuring parameter 0>");
        // The first definition parameter is read but not used further
        argumentBundle.b(0, Reflection.b(FavoriteApi.class));
        // All three dependencies are resolved from the scope with no qualifier or parameters.
        return new FavoritePopupViewModel(
                (FavoriteApi) $this$viewModel.f(Reflection.b(FavoriteApi.class), null, null),
                (RichPopupApi) $this$viewModel.f(Reflection.b(RichPopupApi.class), null, null),
                (AdvertiserRepository)
                        $this$viewModel.f(Reflection.b(AdvertiserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        // Untyped entry point; the arguments must be a Scope and an hi.a_2, or the casts throw
        // ClassCastException.
        return create((Scope) t1, (hi.a_2) t2);
    }
}
