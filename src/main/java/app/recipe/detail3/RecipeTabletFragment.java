/*
 * Shows one recipe's detail as a vertical RecyclerView and acts as the listener for every row type
 * the list creates. The view model is resolved lazily against the host activity, while the tracker
 * and router come lazily from Koin. onCreateView inflates the binding. onViewCreated builds a
 * RecipeDetailAdapter and subscribes to three view-model streams tied to the view lifecycle: UI
 * state rebinds the list, a one-shot selection event opens the review list, and a one-shot
 * favorite event reloads the recipe. Row actions mostly go to the view model, analytics or
 * navigation.
 */
package app.recipe.detail3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecipeTabletBinding2;
import app.config.AppConfig;
import app.config.BaseFragment;
import app.curation2.LinkSpan;
import app.util.AddressCombiner;
import app.logging.AnalyticsTracker;
import app.menu.ScreenName;
import app.menu.TapAction;
import app.recipe.decoration.TabletRecipeItemDecoration;
import recipe.detail.RecipeActionListener;
import app.recipe6.HeaderListener;
import app.recipe6.InquiryListener;
import app.recipe6.KitchenModeListener;
import app.util.RecipeViewerLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import navigation.AppRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.once.SingleUseHolder;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.PaymentContext;
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.BannerDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeTabletFragment extends BaseFragment implements HeaderListener, LinkSpan.LinkClickListener, InquiryListener, KitchenModeListener, RecipeActionListener {
    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private RecipeTabletBinding2 binding;
    /**
     * Assigned in onViewCreated before any observer is registered, so bindRecipe, which the
     * observers call, always finds it set.
     */
    private RecipeDetailAdapter adapter;
    private final Lazy analytics;
    private final Lazy recipeNavigator;
    /**
     * Resolved on first access with LazyThreadSafetyMode.NONE, so it must be read from one thread.
     * ActivityProvider makes the activity's ViewModelStore the owner, so the RecipeDetailViewModel
     * is kept in the activity's store rather than this fragment's.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, (org.koin.core.qualifier.Qualifier) null, (Function0) new ActivityProvider(this), (Function0) null, (Function0) null));

    public RecipeTabletFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // analytics is filled by ComponentInjectionProvider, which resolves AnalyticsTracker, and
        // recipeNavigator by AnalyticsInjectionProvider, which resolves AppRouter. Both are
        // synchronized lazies, so each Koin lookup runs once on first use and the result is
        // reused.
        this.analytics = LazyKt.lazy(lazyThreadSafetyMode, new ComponentInjectionProvider(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
        this.recipeNavigator = LazyKt.lazy(lazyThreadSafetyMode, new AnalyticsInjectionProvider(this, (org.koin.core.qualifier.Qualifier) null, (Function0) null));
    }

    private final void bindRecipe(RecipeDto recipeDto, CookingReportsDto cookingReportsDto, PaymentContext paymentContext) {
        // Every call rebuilds all rows in the adapter from the given recipe, reports and payment
        // context.
        this.adapter.setRecipe(recipeDto, cookingReportsDto, paymentContext);
    }

    final void followAdvertiser(AdvertiserDto advertiserDto) {
        getViewModel().followAdvertiser(advertiserDto);
    }

    private final RecipeTabletBinding2 getBinding() {
        RecipeTabletBinding2 recipeTabletBinding2 = this.binding;
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(recipeTabletBinding2);
        return recipeTabletBinding2;
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analytics.getValue();
    }

    private final AppRouter getRecipeNavigator() {
        return (AppRouter) this.recipeNavigator.getValue();
    }

    private final RecipeDetailViewModel getViewModel() {
        return (RecipeDetailViewModel) this.viewModel.getValue();
    }

    final void openBanner(BannerDto bannerDto) {
        // The tap is tracked before the intent is built, so it is logged even when no intent
        // results. Only a non-null intent from createIntent starts an activity.
        getAnalytics().trackTappedBanner(bannerDto.getImageUrl(), bannerDto.getLink(), ScreenName.VIDEO, "");
        RecipeViewerLauncher recipeViewerLauncher = RecipeViewerLauncher.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intent intent = recipeViewerLauncher.createIntent(context, bannerDto.getLink());
        if (intent != null) {
            startActivity(intent);
        }
    }

    final void showAdvertiserDetail(AdvertiserDto advertiserDto) {
        AppRouter navigator = getRecipeNavigator();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Navigation runs first. The tracking call then uses the view model's current recipe id as
        // a string together with the advertiser's id and name.
        AppRouter.DefaultImpls.routeToBrandPage$default(navigator, context, advertiserDto, false, null, false, false, null, null, 252, null);
        getAnalytics().trackTappedBrandPage(ScreenName.RECIPE_DETAIL, String.valueOf(getViewModel().getCurrentRecipe().getId()), advertiserDto.getId(), advertiserDto.getName());
    }

    private final void toggleFavorite(long recipeId, boolean isCookingReported) {
        // The reload path follows the current recipe's kind: meal-menu recipes reload through
        // loadMealMenuRecipeById, others through loadRecipeById. isCookingReported plays no part
        // in the choice.
        if (getViewModel().getCurrentRecipe().isStateMealMenu()) {
            getViewModel().loadMealMenuRecipeById(recipeId);
        } else {
            getViewModel().loadRecipeById(recipeId);
        }
    }

    @Override
    public void onInquiryClick() {
        getViewModel().onRecipeIdClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The fragment itself fills the header, link, inquiry, kitchen-mode and recipe-action
        // roles. The three function references bind banner, advertiser and follow clicks to its
        // own methods.
        this.adapter = new RecipeDetailAdapter(this, this, this, this, new BannerClickReference(this), new AdvertiserClickReference(this), new FollowableAdvertiserNotFollowClickReference(this), this);
        RecyclerView recyclerView = getBinding().recipeRecyclerView;
        recyclerView.setAdapter(this.adapter);
        Context context = recyclerView.getContext();
        // Vertical, non-reversed list; the item decoration is built from the fragment's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "this@RecipeTabletFragment.requireContext()");
        recyclerView.addItemDecoration(new TabletRecipeItemDecoration(requiredContext));

        final class RecipeStateCallback extends Lambda implements Function1 {
            RecipeStateCallback() {
                super(1);
            }

            /**
             * Each emitted Triple holds recipe, cooking reports and payment context in that order,
             * and every emission rebuilds the whole list.
             */
            public final void handle(Triple triple) {
                RecipeDto recipeDto = (RecipeDto) triple.getFirst();
                CookingReportsDto cookingReportsDto = (CookingReportsDto) triple.getSecond();
                PaymentContext paymentContext = (PaymentContext) triple.getThird();
                bindRecipe(recipeDto, cookingReportsDto, paymentContext);
            }

            @Override
            public Object invoke(Object triple) {
                handle((Triple) triple);
                return Unit.INSTANCE;
            }
        }
        // Observed with the view lifecycle owner, so emissions are tied to the view's lifecycle
        // rather than the fragment's and do not reach a destroyed binding.
        getViewModel().getRecipeUiState().observe(getViewLifecycleOwner(), new ObserverWrapper(new RecipeStateCallback()));

        LiveData recipeSelectedEvent = getViewModel().getRecipeSelectedEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        final class RecipeSelectedCallback extends Lambda implements Function1 {
            RecipeSelectedCallback() {
                super(1);
            }

            public final void handle(SingleUseHolder event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // takeOnce yields the recipe or null. With null, or when the fragment no longer
                // has a context, nothing is opened.
                RecipeDto recipeDto = (RecipeDto) event.takeOnce();
                if (recipeDto != null) {
                    Context eventContext = getContext();
                    if (eventContext == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(eventContext, "context ?: return@observeNotNull");
                    AppRouter.DefaultImpls.routeToReviewList$default(getRecipeNavigator(), eventContext, recipeDto, false, 4, null);
                }
            }

            @Override
            public Object invoke(Object event) {
                handle((SingleUseHolder) event);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observeNotNull(recipeSelectedEvent, viewLifecycleOwner, new RecipeSelectedCallback());

        LiveData favoriteStatusEvent = getViewModel().getFavoriteStatusEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        final class FavoriteStatusCallback extends Lambda implements Function1 {
            FavoriteStatusCallback() {
                super(1);
            }

            public final void handle(SingleUseHolder event) {
                Intrinsics.checkNotNullParameter(event, "event");
                Pair pair = (Pair) event.takeOnce();
                if (pair != null) {
                    // The pair carries the recipe id as a Number, widened to long here, and a
                    // Boolean passed as the second argument.
                    toggleFavorite(((Number) pair.getFirst()).longValue(), (Boolean) pair.getSecond());
                }
            }

            @Override
            public Object invoke(Object event) {
                handle((SingleUseHolder) event);
                return Unit.INSTANCE;
            }
        }
        AddressCombiner.observeNotNull(favoriteStatusEvent, viewLifecycleOwner2, new FavoriteStatusCallback());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater; neither the inflater argument nor
        // viewGroup is used for inflation.
        this.binding = RecipeTabletBinding2.inflate(getLayoutInflater());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy while the fragment instance lives on;
        // later getBinding calls throw.
        this.binding = null;
    }

    @Override
    public void onHeaderAction() {
        RecipeDto data = getViewModel().getCurrentRecipe();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is built from the current recipe's lead and title, and the URL from the
        // configured webview base URL and the recipe id. EXTRA_TEXT joins them as share text, a
        // space, then the URL.
        String shareText = getResources().getString(R.string.share_text, new Object[]{data.getLead(), data.getTitle()});
        Intrinsics.checkNotNullExpressionValue(shareText, "resources.getString(R.st…t, data.lead, data.title)");
        String recipeUrl = getResources().getString(R.string.url_recipe_page, new Object[]{AppConfig.INSTANCE.getWebviewBaseUrl(), data.getId()});
        Intrinsics.checkNotNullExpressionValue(recipeUrl, "resources.getString(R.st…EBVIEW_BASE_URL, data.id)");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
        intent.putExtra(Intent.EXTRA_TEXT, shareText + " " + recipeUrl);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_title, new Object[]{data.getTitle()})));
        // Tracking runs after the chooser is started, with the same recipe id and title used in
        // the share.
        getAnalytics().trackShared(data.getId(), data.getTitle());
    }

    @Override
    public void onKitchenModeStart() {
        // Starting kitchen mode only asks the view model to refresh.
        getViewModel().requestRefresh();
    }

    @Override
    public void onLinkClick(String linkUrl) {
        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
        getViewModel().onLinkClicked(linkUrl);
    }

    @Override
    public void onRecipeClick(RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        // A referrer for the video screen is recorded before the review-detail tap is tracked and
        // the recipe is passed to selectRecipe.
        getAnalytics().addReferrer(new AnalyticsTracker.Referrer(ScreenName.VIDEO, "", TapAction.NONE, ""));
        getAnalytics().trackTappedReviewDetail(recipeDto.getId(), null);
        getViewModel().selectRecipe(recipeDto);
    }

    @Override
    public void onRecipeDetailClick(RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        getViewModel().onRecipeViewed(recipeDto);
    }

    @Override
    public void onRecipeLongClick(RecipeDto recipeDto) {
        Intrinsics.checkNotNullParameter(recipeDto, "recipeDto");
        getViewModel().shareRecipe(recipeDto);
    }

    /**
     * Favorite and shopping-list changes reported through BaseFragment are forwarded to the view
     * model unchanged.
     */
    @Override
    protected void onFavoriteStateChanged(long recipeId, boolean isFavorite) {
        getViewModel().updateFavoriteState(recipeId, isFavorite);
    }

    @Override
    protected void onInShoppingListStateChanged(List recipeIds, boolean inList) {
        Intrinsics.checkNotNullParameter(recipeIds, "recipeIds");
        getViewModel().updateInShoppingList(recipeIds, inList);
    }
}
