/*
 * Builds a live.LiveViewModel for the Koin module in ModuleDefinition. Koin calls invoke, which
 * forwards to create. create takes a single positional parameter, the screen name, then resolves
 * four collaborators from the scope and constructs a fresh view model on each call.
 */
package app.livechat;

import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import navigation.AppRouter;
import app.param.AppConfig;
import app.repository.LiveRepository;
import live.LiveViewModel;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CompanyViewModelDefinition extends Lambda<LiveViewModel> implements Function2<Scope, ParametersHolder, LiveViewModel> {

    public static final CompanyViewModelDefinition INSTANCE = new CompanyViewModelDefinition();

    CompanyViewModelDefinition() {
        // Arity 2, matching Function2.
        super(2);
    }

    @NotNull
    public final LiveViewModel create(
            @NotNull Scope $this$viewModel,
            @NotNull ParametersHolder $dstr$screenName
    ) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$screenName, "<name for destructuring parameter 0>");
        // Only index 0 is read, so any further parameters are ignored. A value that is not a
        // ScreenName fails the cast.
        ScreenName screenName = (ScreenName) $dstr$screenName.elementAt(
                0, Reflection.getOrCreateKotlinClass(ScreenName.class));
        // Argument order must follow the constructor: repository, config, router and tracker, then
        // the screen name.
        return new LiveViewModel(
                (LiveRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LiveRepository.class), null, null),
                (AppConfig) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null),
                (AppRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                screenName);
    }

    @Override
    public LiveViewModel invoke(Scope viewModelScope, ParametersHolder argumentBundle) {
        return create(viewModelScope, argumentBundle);
    }
}
