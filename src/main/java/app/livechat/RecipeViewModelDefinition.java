/*
 * Builds an app.live2.LiveViewModel for the Koin module in ModuleDefinition. invoke forwards to
 * create. create reads an id, a screen name and a tap action by position, resolves six
 * collaborators from the scope, and builds a new view model from all nine values on each call.
 */
package app.livechat;

import app.history2.CommonPrefs;
import app.live2.LiveViewModel;
import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import app.menu.TapAction;
import navigation.AppRouter;
import app.repository.AdvertiserRepository;
import app.repository.LiveRepository;
import app.repository.UserLocationRepository;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RecipeViewModelDefinition extends Lambda<LiveViewModel> implements Function2<Scope, ParametersHolder, LiveViewModel> {

    public static final RecipeViewModelDefinition INSTANCE = new RecipeViewModelDefinition();

    RecipeViewModelDefinition() {
        // Arity 2, matching Function2.
        super(2);
    }

    @NotNull
    public final LiveViewModel create(
            @NotNull Scope $this$viewModel,
            @NotNull ParametersHolder $dstr$id$screenName$tapAction
    ) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$id$screenName$tapAction, "<name for destructuring parameter 0>");
        // Parameter order is fixed: 0 is id, 1 is screenName and 2 is tapAction. The id accepts
        // any Number, so Integer 12 becomes 12L. An entry of the wrong type fails its cast before
        // the view model is built.
        long id = ((Number) $dstr$id$screenName$tapAction.elementAt(
                0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        ScreenName screenName = ((ScreenName) $dstr$id$screenName$tapAction.elementAt(
                1, Reflection.getOrCreateKotlinClass(ScreenName.class)));
        TapAction tapAction = (TapAction) $dstr$id$screenName$tapAction.elementAt(
                2,
                Reflection.getOrCreateKotlinClass(TapAction.class)
        );
        // Unlike the view model built in CompanyViewModelDefinition, this one also receives
        // UserLocationRepository, CommonPrefs and AdvertiserRepository, each resolved with no
        // qualifier.
        return new LiveViewModel(
                (LiveRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LiveRepository.class), null, null),
                (UserLocationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null),
                (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                (AdvertiserRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                (AppRouter) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                (AnalyticsTracker) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                id, screenName, tapAction);
    }

    /**
     * Entry point Koin calls; it only forwards to create.
     */
    @Override
    public LiveViewModel invoke(Scope viewModelScope, ParametersHolder argumentBundle) {
        return create(viewModelScope, argumentBundle);
    }
}
