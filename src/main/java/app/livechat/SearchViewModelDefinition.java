/*
 * Builds a FavoriteViewModel for the Koin module in ModuleDefinition. invoke forwards to create,
 * which ignores caller parameters and builds the view model from three collaborators resolved in
 * the scope.
 */
package app.livechat;

import app.api.FavoriteApi;
import app.favorite.FavoriteViewModel;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SearchViewModelDefinition extends Lambda<FavoriteViewModel> implements Function2<Scope, ParametersHolder, FavoriteViewModel> {

    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    SearchViewModelDefinition() {
        super(2);
    }

    @NotNull
    public final FavoriteViewModel create(@NotNull Scope $this$viewModel, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call constructs a new FavoriteViewModel; all three dependencies are resolved with
        // no qualifier.
        return new FavoriteViewModel(
                (UserLocationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null),
                (FavoriteApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null),
                (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    }

    @Override
    public FavoriteViewModel invoke(Scope viewModelScope, ParametersHolder argumentBundle) {
        return create(viewModelScope, argumentBundle);
    }
}
