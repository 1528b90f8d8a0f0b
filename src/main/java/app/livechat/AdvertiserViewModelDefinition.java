/*
 * Builds a LiveDetailViewModel for the Koin module declared in ModuleDefinition, which registers
 * INSTANCE as the factory function for that type. When Koin resolves the type it calls invoke,
 * which hands off to create. create reads three caller-supplied parameters by position, pulls five
 * collaborators from the resolving scope, and passes all eight to the view model constructor. A
 * new view model is built on each call, and nothing is kept here between calls.
 */
package app.livechat;

import app.live.LiveDetailViewModel;
import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import navigation.AppRouter;
import app.param.AppConfig;
import app.repository.AdvertiserRepository;
import app.repository.LiveRepository;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AdvertiserViewModelDefinition extends Lambda<LiveDetailViewModel> implements Function2<Scope, ParametersHolder, LiveDetailViewModel> {

    /**
     * Single shared instance; the class has no fields, so one object serves every resolution.
     */
    public static final AdvertiserViewModelDefinition INSTANCE = new AdvertiserViewModelDefinition();

    AdvertiserViewModelDefinition() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @NotNull
    public final LiveDetailViewModel create(@NotNull Scope $this$viewModel, @NotNull ParametersHolder
            $dstr$liveId$advertiser$screenName) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$liveId$advertiser$screenName, "<name for destructuring parameter 0>");
        // Parameters are positional: index 0 is liveId, 1 is advertiser and 2 is screenName, so
        // callers must pass them in that order. Index 0 is read as any Number and widened, so an
        // Integer 42 becomes 42L.
        long liveId = ((Number) $dstr$liveId$advertiser$screenName.elementAt(
                0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        AdvertiserDto advertiser = (AdvertiserDto) $dstr$liveId$advertiser$screenName.elementAt(
                1, Reflection.getOrCreateKotlinClass(AdvertiserDto.class));
        ScreenName screenName = (ScreenName) $dstr$liveId$advertiser$screenName.elementAt(
                2, Reflection.getOrCreateKotlinClass(ScreenName.class));
        // Collaborators are resolved with no qualifier and no extra parameters, so each is
        // whatever the scope binds for that type.
        return new LiveDetailViewModel(
                (LiveRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LiveRepository.class), null, null),
                (AdvertiserRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                (AppConfig) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null),
                (AppRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                liveId, advertiser, screenName);
    }

    /**
     * Entry point Koin calls through Function2; it only forwards to create.
     */
    @Override
    public LiveDetailViewModel invoke(Scope viewModelScope, ParametersHolder argumentBundle) {
        return create(viewModelScope, argumentBundle);
    }
}
