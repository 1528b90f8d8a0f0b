/*
 * Dialog fragment for the top search screen. It inflates a data-bound layout, fills a RecyclerView
 * through a SearchCategoryAdapter, and turns the view model's event streams into navigation,
 * logging and dialogs. Its view model comes from a lazy built in the constructor whose store,
 * extras and factory all resolve one shared owner, the fragment itself. The injected fields must
 * be set before the view is created, and the binding exists only between onCreateView and
 * onDestroyView. Each resume registers on the event bus, logs a screen view and reloads the view
 * model; each pause unregisters.
 */
package app.search;

import app.menu.BannerPlacement;
import app.menu.PopupCategory;
import app.menu.ScreenKey;
import app.menu.ScreenName;
import app.menu.ScreenTab;
import app.menu.TapAction;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.TopSearchBinding;
import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.param.PremiumLandingPageParams;
import app.recipe.carousel.PremiumRecipeSquareItem;
import app.recipe2.ButtonDialogFragment;
import app.util.AddressCombiner;
import app.util.RecipeViewerLauncher;
import util.ScreenUtils;
import navigation.AppRouter;
import model.type.ContentType;
import util.once.SingleUseHolder;

import kotlin.Lazy;
import kotlin.Unit;

import tv.every.delishkitchen.core.model.login.PaymentStateDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel;

public final class TopSearchKeywordFragment extends HiltDialogFragment {
    public static final Companion companion = new Companion(null);
    /**
     * These four fields are public so SearchKeywordFieldInjector can assign them; each has a
     * getter that throws UninitializedPropertyAccessException while the field is still null.
     */
    public AppRouter router;
    public CommonPrefs commonPreference;
    public AnalyticsTracker logger;
    public SettingsStore abTestPreference;
    /**
     * Lazy built in the constructor; its first getValue obtains the TopSearchKeywordViewModel from
     * the fragment's ViewModelStore, creating it there if absent.
     */
    private final Lazy viewModel;
    /**
     * Built once in the constructor and passed to the SearchCategoryAdapter that each
     * onViewCreated creates.
     */
    private final PremiumRecipeSquareItem.ItemListener searchListener;
    /**
     * Nulled in onDestroyView so the fragment holds no views after they are gone.
     */
    private TopSearchBinding binding;

    private final TopSearchKeywordViewModel getViewModelInternal() {
        return (TopSearchKeywordViewModel) this.viewModel.getValue();
    }

    /**
     * Static accessor that lets SearchResultConsumer, a separate class, reach the private
     * view-model getter.
     */
    public static final TopSearchKeywordViewModel viewModelOf(TopSearchKeywordFragment fragment) {
        return fragment.getViewModelInternal();
    }

    /**
     * Valid only between onCreateView, which assigns binding, and onDestroyView, which clears it;
     * calling it outside that window hands null to kotlin.jvm.internal.Intrinsics.checkNotNull.
     */
    private final TopSearchBinding getBinding() {
        TopSearchBinding topSearchBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(topSearchBinding);
        return topSearchBinding;
    }

    /**
     * Returns the injected field; kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException is reached, with the field name, only when it was never
     * set.
     */
    public final CommonPrefs getCommonPreference() {
        CommonPrefs commonPrefs = this.commonPreference;
        if (commonPrefs != null) {
            return commonPrefs;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commonPreference");
        return null;
    }

    /**
     * Same pattern as getCommonPreference: it returns the logger, or throws naming the field if it
     * was never injected.
     */
    public final AnalyticsTracker getLogger() {
        AnalyticsTracker analyticsTracker = this.logger;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logger");
        return null;
    }

    /**
     * Returns the router, or throws naming the field if it was never injected; used by every
     * navigation path in this class.
     */
    public final AppRouter getRouter() {
        AppRouter appRouter = this.router;
        if (appRouter != null) {
            return appRouter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    /**
     * Wires the view-model lazy and the carousel listener without touching any injected field, so
     * construction works before injection.
     */
    public TopSearchKeywordFragment() {
        final TopSearchKeywordFragment topSearchKeywordFragment = this;
        FragmentProvider fragmentProvider = new FragmentProvider(topSearchKeywordFragment);
        // NONE skips synchronization. The Lazy resolves the owner, this fragment, on first read
        // and reuses it for the store, extras and factory providers.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // A null extras producer makes CreationExtrasProvider fall back to the fragment's default
        // creation extras.
        kotlin.jvm.functions.Function0 extrasProducer = null;
        // Nothing is created yet; the view model is obtained on the first getViewModelInternal
        // call, from onViewCreated or onResume.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(topSearchKeywordFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TopSearchKeywordViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(extrasProducer, ownerLazy), new ViewModelFactoryProvider(topSearchKeywordFragment, ownerLazy));
        this.searchListener = new PremiumRecipeSquareItem.ItemListener() {
            @Override
            public void onItemShown(int position, RecipeDto recipeDto) {
                // Each carousel item shown logs one thumbnail view under CATEGORY_SEARCH with its
                // position.
                TopSearchKeywordFragment.this.getLogger().trackViewedThumbnail(recipeDto, "LOG_VIEWED_THUMBNAIL", ScreenName.CATEGORY_SEARCH, "", position, 0);
            }

            @Override
            public void onItemClick(int position, RecipeDto recipeDto) {
                ScreenName screenName = ScreenName.CATEGORY_SEARCH;
                // Logging comes before the premium check, so both branches record the referrer and
                // the carousel tap.
                TopSearchKeywordFragment.this.getLogger().addReferrer(new AnalyticsTracker.Referrer(screenName, "", TapAction.SEARCH_CAROUSEL, ""));
                TopSearchKeywordFragment.this.getLogger().trackTappedCategorySearchRecipeCarousel(position, screenName, recipeDto.getId());
                // Premium users open the recipe directly; others are sent to the premium landing page.
                if (TopSearchKeywordFragment.this.getCommonPreference().isPremium()) {
                    TopSearchKeywordFragment topSearchKeywordFragment2 = TopSearchKeywordFragment.this;
                    RecipeViewerLauncher recipeViewerLauncher = RecipeViewerLauncher.INSTANCE;
                    Context context = topSearchKeywordFragment2.requireContext();
                    // Opens the recipe viewer on a one-item list, starting at index 0.
                    topSearchKeywordFragment2.startActivity(recipeViewerLauncher.createIntent(context, kotlin.collections.CollectionsKt.listOf(recipeDto), 0, false));
                    return;
                }
                TopSearchKeywordFragment topSearchKeywordFragment3 = TopSearchKeywordFragment.this;
                // Non-premium users reach the landing page carrying this recipe, the
                // CATEGORY_SEARCH screen key and the DIET banner placement.
                topSearchKeywordFragment3.getRouter().openLoginWith(topSearchKeywordFragment3.requireContext(), new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(), recipeDto, null, null, ScreenKey.CATEGORY_SEARCH.getKey(), BannerPlacement.DIET.getValue(), null, null, null, null, null, null, null, null, null, null, null, 131020, null));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        this.binding = (TopSearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, tv.every.delishkitchen.R.layout.fragment_top_search_keyword, viewGroup, false);
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so any later getBinding call fails at checkNotNull.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the bus registration in onResume; keep the two balanced.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on each resume and unregistering on each pause keeps exactly one
        // registration while the fragment is resumed.
        EventRelay.INSTANCE.getBus().register(this);
        AnalyticsTracker.trackScreenView$default(getLogger(), AppScreen.TOP_SEARCH, null, 2, null);
        // Reloads on every resume, including returns from other screens, so the content is
        // refreshed each time.
        getViewModelInternal().reload();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context currentContext = getContext();
        // Without a context, nothing is bound or observed and the loading event is not posted.
        if (currentContext == null) {
            return;
        }
        // Gives the layout's LiveData expressions a lifecycle so they can observe and update the
        // views.
        getBinding().setLifecycleOwner(this);
        getBinding().setViewModel(getViewModelInternal());
        PaymentStateDto paymentState = getCommonPreference().getPaymentState();
        // Display ads are on only when a payment state exists and allows them for this device
        // class (tablet or not); a missing payment state means no ads.
        boolean shouldShowDisplayAds = paymentState != null ? paymentState.shouldShowDisplayAds(ScreenUtils.isTablet(currentContext)) : false;
        // The premium carousel is enabled only when the settings store's value equals "test1"; any
        // other value, including null, disables it.
        SearchCategoryAdapter searchCategoryAdapter = new SearchCategoryAdapter(currentContext, getCommonPreference().isPremium(), getViewModelInternal(), this.searchListener, shouldShowDisplayAds, kotlin.jvm.internal.Intrinsics.areEqual(getAbTestPreference().getPremiumAddPremiumRecipeCarouselOnCategorySearch(), "test1"), getBinding());
        getBinding().recyclerView.setAdapter(searchCategoryAdapter);
        TopSearchBinding binding = getBinding();
        binding.swipeRefresh.setColorSchemeResources(tv.every.delishkitchen.R.color.colorPrimary);
        int paddingTop = binding.recyclerView.getPaddingTop();
        int paddingTop2 = binding.recyclerView.getPaddingTop();
        Resources resources = getResources();
        // The spinner travels from the list's top padding down by swipe_refresh_position; for
        // example, padding 48 px plus a 64 px dimension gives start 48 and end 112.
        binding.swipeRefresh.setProgressViewOffset(true, paddingTop, paddingTop2 + resources.getDimensionPixelSize(tv.every.delishkitchen.R.dimen.swipe_refresh_position));

        // A category was tapped: log the referrer and open the category.
        final class CategoryTapHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            CategoryTapHandler() {
                super(1);
            }

            public final void onEvent(SingleUseHolder singleUseHolder) {
                // takeOnce yields the pair only on its first read, so an event already consumed
                // returns null and navigates nowhere.
                kotlin.Pair pair = (kotlin.Pair) singleUseHolder.takeOnce();
                if (pair == null) {
                    return;
                }
                TopSearchKeywordFragment topSearchKeywordFragment = TopSearchKeywordFragment.this;
                Context context = currentContext;
                // The pair holds the category object id first and the category id second; only the
                // category id goes into the referrer.
                long categoryObjectId = ((Number) pair.getFirst()).longValue();
                long categoryId = ((Number) pair.getSecond()).longValue();
                topSearchKeywordFragment.getLogger().addReferrer(new AnalyticsTracker.Referrer(ScreenName.FIND, "", TapAction.TAP_CATEGORY, String.valueOf(categoryId)));
                topSearchKeywordFragment.getRouter().openCategory(context, categoryObjectId, categoryId, ScreenTab.FIND);
            }

            @Override
            public Object invoke(Object singleUseHolder) {
                onEvent((SingleUseHolder) singleUseHolder);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModelInternal().getCategoryClicks(), getViewLifecycleOwner(), new CategoryTapHandler());

        final class SceneTapHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SceneTapHandler() {
                super(1);
            }

            public final void onEvent(SingleUseHolder singleUseHolder) {
                kotlin.Triple triple = (kotlin.Triple) singleUseHolder.takeOnce();
                if (triple == null) {
                    return;
                }
                TopSearchKeywordFragment topSearchKeywordFragment = TopSearchKeywordFragment.this;
                Context context = currentContext;
                long categoryObjectId = ((Number) triple.getFirst()).longValue();
                long categoryId = ((Number) triple.getSecond()).longValue();
                // Unlike category taps, scene taps log no referrer and route with the SCENE
                // content type and the premium flag.
                boolean isPremium = (Boolean) triple.getThird();
                topSearchKeywordFragment.getRouter().routeToCategory(context, categoryObjectId, categoryId, ScreenTab.FIND, ContentType.SCENE.getValue(), isPremium);
            }

            @Override
            public Object invoke(Object singleUseHolder) {
                onEvent((SingleUseHolder) singleUseHolder);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observe(getViewModelInternal().getPremiumCategoryClicks(), getViewLifecycleOwner(), new SceneTapHandler());

        final class SearchTapHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SearchTapHandler() {
                super(1);
            }

            /**
             * Calls takeOnce, so each emission opens the search screen at most once.
             */
            public final void onEvent(SingleUseHolder singleUseHolder) {
                // An empty or already-consumed holder returns without navigating.
                if (singleUseHolder.takeOnce() == null) {
                    return;
                }
                // Routes through openSettings, using the context captured when the view was
                // created.
                TopSearchKeywordFragment.this.getRouter().openSettings(currentContext);
            }

            @Override
            public Object invoke(Object singleUseHolder) {
                onEvent((SingleUseHolder) singleUseHolder);
                return Unit.INSTANCE;
            }
        }
        // Observers bound to getViewLifecycleOwner are removed when the view is destroyed, so each
        // onViewCreated attaches a fresh set without duplicates.
        getViewModelInternal().getRefreshEvents().observe(getViewLifecycleOwner(), new ObserverWrapper(new SearchTapHandler()));
        // Tag results feed the adapter and also end the loading indicator that onViewCreated shows
        // at its end.
        getViewModelInternal().getTagResults().observe(getViewLifecycleOwner(), new ObserverWrapper(new SearchResultConsumer(searchCategoryAdapter, this)));

        // Shows the ad-block dialog once per event.
        final class AdBlockDialogHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            AdBlockDialogHandler() {
                super(1);
            }

            public final void onEvent(SingleUseHolder singleUseHolder) {
                // Unlike the other handlers, this one tolerates a null holder and ignores it.
                if (singleUseHolder == null) {
                    return;
                }
                Unit unit = (Unit) singleUseHolder.takeOnce();
                if (unit == null) {
                    return;
                }
                TopSearchKeywordFragment topSearchKeywordFragment = TopSearchKeywordFragment.this;
                // The dialog is keyed by ButtonDialogFragment's simple class name;
                // AdBlockPromoAction and TappedStatusHandler receive its outcomes.
                ButtonDialogFragment.newInstance().observeResults(topSearchKeywordFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ButtonDialogFragment.class).getSimpleName(), new AdBlockPromoAction(topSearchKeywordFragment), new TappedStatusHandler(topSearchKeywordFragment));
                // Logged as shown as soon as the dialog is set up, before any user action.
                topSearchKeywordFragment.getLogger().trackShowedAdBlockPopup(ScreenName.FIND, null);
            }

            @Override
            public Object invoke(Object singleUseHolder) {
                onEvent((SingleUseHolder) singleUseHolder);
                return Unit.INSTANCE;
            }
        }
        getViewModelInternal().getResetEvents().observe(getViewLifecycleOwner(), new ObserverWrapper(new AdBlockDialogHandler()));
        AddressCombiner.observe(getViewModelInternal().getPremiumRecipes(), getViewLifecycleOwner(), new PremiumRecipesHandler(searchCategoryAdapter));
        // Completion events hide the loading indicator on their own, apart from tag results.
        getViewModelInternal().getCompletionEvents().observe(getViewLifecycleOwner(), new ObserverWrapper(LoadingHideHandler.INSTANCE));
        // Posted last, after every observer is attached; the tag-result and completion handlers
        // hide it again.
        EventRelay.INSTANCE.getMainThreadBus().post(new FlyerViewerEvent("SHOW_LOADING_PROGRESS"));
    }

    @Override
    protected void onScrollToTop() {
        // Returns without touching the binding when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        // scrollToPosition jumps to the first item without animation.
        getBinding().recyclerView.scrollToPosition(0);
    }

    /**
     * Read in onViewCreated for the carousel setting; throws naming the field if it was never
     * injected.
     */
    public final SettingsStore getAbTestPreference() {
        SettingsStore settingsStore = this.abTestPreference;
        if (settingsStore != null) {
            return settingsStore;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("abTestPreference");
        return null;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Creates the fragment with no arguments bundle; its setup comes from injection and the
         * view model.
         */
        public final TopSearchKeywordFragment newInstance() {
            return new TopSearchKeywordFragment();
        }
    }
}
