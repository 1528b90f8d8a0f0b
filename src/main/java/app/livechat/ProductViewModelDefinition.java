/*
 * Builds a LiveArchiveViewModel for the Koin module in ModuleDefinition. invoke forwards to
 * create. create reads an id and a screen name as positional parameters, resolves four
 * collaborators from the scope, and constructs a new view model on each call.
 */
package app.livechat;

import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import navigation.AppRouter;
import app.repository.AdvertiserRepository;
import app.repository.LiveRepository;
import live.archive.LiveArchiveViewModel;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ProductViewModelDefinition extends Lambda<LiveArchiveViewModel> implements Function2<Scope, ParametersHolder, LiveArchiveViewModel> {

    public static final ProductViewModelDefinition INSTANCE = new ProductViewModelDefinition();

    ProductViewModelDefinition() {
        // Arity 2, matching Function2.
        super(2);
    }

    @NotNull
    public final LiveArchiveViewModel create(
            @NotNull Scope $this$viewModel,
            @NotNull ParametersHolder $dstr$id$screenName
    ) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$id$screenName, "<name for destructuring parameter 0>");
        // Index 0 is the id, read as any Number and widened to long, so an Integer 7 becomes 7L;
        // index 1 must be a ScreenName.
        long id = ((Number) $dstr$id$screenName.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        ScreenName screenName = (ScreenName) $dstr$id$screenName.elementAt(
                1, Reflection.getOrCreateKotlinClass(ScreenName.class));
        // The tracker is passed before the router here, the reverse of the other definitions; the
        // order must follow this constructor's parameter list.
        return new LiveArchiveViewModel(
                (LiveRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LiveRepository.class), null, null),
                (AdvertiserRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                (AppRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                id, screenName);
    }

    /**
     * Entry point Koin calls; it only forwards to create.
     */
    @Override
    public LiveArchiveViewModel invoke(Scope viewModelScope, ParametersHolder argumentBundle) {
        return create(viewModelScope, argumentBundle);
    }
}
