/*
 * Builds FavoritePopupViewModel instances for the factory that ModuleDeclaration registers. Koin
 * calls invoke with the resolving scope and the definition parameters, and invoke delegates to
 * create. Create pulls FavoriteApi, RichPopupApi and AdvertiserRepository from that scope, each
 * with no qualifier and no parameters, and passes them to the view model constructor in that
 * order.
 */
package app.recipe.search;

import app.api.FavoriteApi;
import app.api.RichPopupApi;
import app.repository.AdvertiserRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelCreator extends Lambda implements Function2 {

    /**
     * The same instance is handed to every bean definition built by ModuleDeclaration.
     */
    public final static ViewModelCreator INSTANCE = new ViewModelCreator();

    ViewModelCreator() {
        // Arity 2 matches Function2: a scope plus a parameters holder.
        super(2);
    }

    public FavoritePopupViewModel create(
            Scope $this$viewModel, org.koin.core.parameter.ParametersHolder argumentBundle) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(argumentBundle, "<name for destructuring parameter 0>");
        // The first definition parameter is read but not used further
        argumentBundle.elementAt(0, Reflection.getOrCreateKotlinClass(FavoriteApi.class));
        // Each get resolves from the scope passed in, and it fails if no definition of that type
        // is reachable there.
        return new FavoritePopupViewModel(
                (FavoriteApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null),
                (RichPopupApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RichPopupApi.class), null, null),
                (AdvertiserRepository)
                        $this$viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Untyped entry point; the arguments must be a Scope and an org.koin.core.parameter.ParametersHolder, or the casts throw
        // ClassCastException.
        return create((Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
