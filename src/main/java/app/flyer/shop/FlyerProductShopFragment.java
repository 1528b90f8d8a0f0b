/*
 * Shows the recipes paged in for one flyer product of one shop and turns view-model events into
 * navigation. Product, shop and a footer flag arrive as bundle arguments written by
 * Factory.newInstance and are read lazily on first use. The fragment-scoped FlyerProductViewModel
 * is resolved through Koin with those values as parameters. onViewCreated sets up the list, then
 * observes four view-model streams: paged recipes feed the adapter, and one-shot events open the
 * mail composer, the recipe screen or the shop detail screen. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.flyer.shop;

import app.binding.ZenveraProductBinding;
import app.config.BaseFragment;
import app.core.SupportInfoProvider;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;
import navigation.AppRouter;
import util.once.SingleUseHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.util.Arrays;
import java.util.List;

import androidx.paging.PagedList;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity;
import tv.every.delishkitchen.ui.flyer.search.SearchShopTopActivity;

public final class FlyerProductShopFragment extends BaseFragment {
    /**
     * Building instances through this factory guarantees the bundle keys that the lazy
     * initializers read.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Set in onViewCreated before any observer is registered, because RecipesObserver reads it on
     * every paged-list update.
     */
    private FlyerRecipeAdapterHolder adapter;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding fails outside that window.
     */
    private ZenveraProductBinding binding;
    /**
     * The three argument delegates run their initializer on first access, so they need arguments
     * already set and fail if the product or shop key is missing.
     */
    private final Lazy productData$delegate;
    /**
     * Resolves to an AppRouter from the Koin scope on first access.
     */
    private final Lazy productViewModel$delegate;
    private final Lazy shopData$delegate;
    private final Lazy showFooterFlag$delegate;
    /**
     * Resolves to an AnalyticsTracker from the Koin scope on first access.
     */
    private final Lazy zenveraViewModel$delegate;
    private LinearLayoutManager layoutManager;
    private final Lazy viewModel$delegate;

    public FlyerProductShopFragment() {
        ProductDataInitializer productDataInitializer = new ProductDataInitializer();
        this.productData$delegate = LazyKt.lazy(productDataInitializer);
        ShopDataInitializer shopDataInitializer = new ShopDataInitializer();
        this.shopData$delegate = LazyKt.lazy(shopDataInitializer);
        FooterFlagInitializer footerFlagInitializer = new FooterFlagInitializer();
        this.showFooterFlag$delegate = LazyKt.lazy(footerFlagInitializer);
        // View-model parameters are built only when the view model is first resolved, by which
        // time the arguments bundle is attached.
        final ArgumentsProvider argumentsProvider = new ArgumentsProvider();
        final FragmentProvider fragmentProvider = new FragmentProvider();
        // A null qualifier makes Koin use the unqualified definition of each type.
        final Qualifier qualifier = null;
        // NONE mode skips locking, so this delegate must only be read from one thread; here that
        // means lifecycle callbacks and LiveData observers.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                // The store owner is this fragment itself, so the view model is kept per fragment
                // and survives configuration changes with it, not with the activity.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = FlyerProductShopFragment.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(FlyerProductShopFragment.this);
                KClass clazz = Reflection.getOrCreateKotlinClass(FlyerProductViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                // Returns the FlyerProductViewModel already in the store if there is one;
                // otherwise Koin creates it with the parameters from ArgumentsProvider.
                return GetViewModelKt.resolveViewModel(clazz, viewModelStore, null, defaultViewModelCreationExtras, qualifier, koinScope, argumentsProvider);
            }
        });
        // Looked up once under a lock and reused for every tracking call.
        this.zenveraViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
            @Override
            public final Object invoke() {
                Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(FlyerProductShopFragment.this);
                KClass clazz = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
                return koinScope.get(clazz, qualifier, null);
            }
        });
        this.productViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
            @Override
            public final Object invoke() {
                Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(FlyerProductShopFragment.this);
                KClass clazz = Reflection.getOrCreateKotlinClass(AppRouter.class);
                return koinScope.get(clazz, qualifier, null);
            }
        });
    }

    private final FlyerProductViewModel getViewModel() {
        return (FlyerProductViewModel) this.viewModel$delegate.getValue();
    }

    private final AnalyticsTracker getZenveraViewModel() {
        return (AnalyticsTracker) this.zenveraViewModel$delegate.getValue();
    }

    private final AppRouter getProductViewModel() {
        return (AppRouter) this.productViewModel$delegate.getValue();
    }

    private final boolean isShowFooter() {
        return ((Boolean) this.showFooterFlag$delegate.getValue()).booleanValue();
    }

    private final FlyerProductDto getProductData() {
        return (FlyerProductDto) this.productData$delegate.getValue();
    }

    private final FlyerShopDto getShopData() {
        return (FlyerShopDto) this.shopData$delegate.getValue();
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, because
     * binding is null then.
     */
    private final ZenveraProductBinding getBinding() {
        ZenveraProductBinding zenveraProductBinding = this.binding;
        Intrinsics.checkNotNull(zenveraProductBinding);
        return zenveraProductBinding;
    }

    private final class ProductDataInitializer extends Lambda<FlyerProductDto> implements Function0<FlyerProductDto> {
        ProductDataInitializer() {
            super(0);
        }

        @Override
        public final FlyerProductDto invoke() {
            // requireArguments throws when no bundle was set, and the null check throws when the
            // key is absent.
            Parcelable parcelable = FlyerProductShopFragment.this.requireArguments().getParcelable("PRODUCT_DATA_ARG");
            Intrinsics.checkNotNull(parcelable);
            return (FlyerProductDto) parcelable;
        }
    }

    private final class ShopDataInitializer extends Lambda<FlyerShopDto> implements Function0<FlyerShopDto> {
        ShopDataInitializer() {
            super(0);
        }

        @Override
        public final FlyerShopDto invoke() {
            Parcelable parcelable = FlyerProductShopFragment.this.requireArguments().getParcelable("SHOP_DATA_ARG");
            Intrinsics.checkNotNull(parcelable);
            return (FlyerShopDto) parcelable;
        }
    }

    private final class FooterFlagInitializer extends Lambda<Boolean> implements Function0<Boolean> {
        FooterFlagInitializer() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // getBoolean yields false for a missing key, so an absent flag reads as false rather
            // than failing.
            return Boolean.valueOf(FlyerProductShopFragment.this.requireArguments().getBoolean("IS_SHOW_FOOTER_ARG"));
        }
    }

    // View-model parameters: footer shown for a followed shop, product, shop.
    private final class ArgumentsProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
        ArgumentsProvider() {
            super(0);
        }

        @Override
        public final ParametersHolder invoke() {
            // The first value is true only when the footer flag is set and the shop is followed at
            // resolve time, e.g. flag true with an unfollowed shop gives false. Koin hands the
            // three values to the view-model definition in this order.
            return ParametersHolderKt.parametersOf(isShowFooter() && getShopData().isFollowed(), getProductData(), getShopData());
        }
    }

    private final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        FragmentProvider() {
            super(0);
        }

        @Override
        public final Fragment invoke() {
            // Supplies this fragment as the ViewModelStoreOwner for resolveViewModel.
            return FlyerProductShopFragment.this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the fragment manager attaches the returned root.
        this.binding = ZenveraProductBinding.inflate(inflater);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the recipe or shop screens logs another screen
        // view; the 2 marks the second argument as defaulted, so its null is not used.
        AnalyticsTracker.trackScreenView$default(getZenveraViewModel(), AppScreen.ZENVERA_PRODUCT, null, 2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // With no context the whole setup is skipped, leaving no adapter and no observers for this
        // view.
        if (context != null) {
            // A followed shop gets no bottom padding and no find-shop prompt; otherwise the list
            // gets bottom padding and the prompt is shown and opens shop search.
            if (getShopData().isFollowed()) {
                getBinding().recyclerView.setPadding(0, 0, 0, 0);
                getBinding().findShopText.setVisibility(View.GONE);
            } else {
                // getDimension returns pixels as a float and the cast truncates, e.g. 56.7 becomes
                // 56.
                getBinding().recyclerView.setPadding(0, 0, 0, (int) context.getResources().getDimension(tv.every.delishkitchen.R.dimen.zenvera_search_shop_list_padding));
                getBinding().findShopText.setVisibility(View.VISIBLE);
                getBinding().findShopText.setOnClickListener(clicked -> onFindShopClick(this, context, clicked));
            }
            // Must come before the observers below, since a delivered paged list goes straight to
            // this adapter.
            this.adapter = new FlyerRecipeAdapterHolder();
            this.layoutManager = new LinearLayoutManager(getActivity());
            RecyclerView recyclerView = getBinding().recyclerView;
            FlyerRecipeAdapterHolder flyerRecipeAdapterHolder = this.adapter;
            LinearLayoutManager linearLayoutManager = null;
            if (flyerRecipeAdapterHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                flyerRecipeAdapterHolder = null;
            }
            recyclerView.setAdapter(flyerRecipeAdapterHolder);
            RecyclerView recyclerView2 = getBinding().recyclerView;
            LinearLayoutManager linearLayoutManager2 = this.layoutManager;
            if (linearLayoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            } else {
                linearLayoutManager = linearLayoutManager2;
            }
            recyclerView2.setLayoutManager(linearLayoutManager);
            AnalyticsTracker zenveraViewModel = getZenveraViewModel();
            FlyerProductDto product = getProductData();
            Intrinsics.checkNotNullExpressionValue(product, "product");
            FlyerShopDto shop = getShopData();
            Intrinsics.checkNotNullExpressionValue(shop, "shop");
            // Logged once per view creation, unlike the screen view that onResume logs each time.
            zenveraViewModel.trackFlyerViewedProduct(product, shop);
            // Observers are bound to the view lifecycle, so they stop with the view and are
            // registered afresh when it is recreated instead of piling up.
            LiveData<PagedList<Object>> recipes = getViewModel().getPagedList();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            RecipesObserver recipesObserver = new RecipesObserver();
            recipes.observe(viewLifecycleOwner, new LiveDataObserverWrapper(recipesObserver));
            // The three event streams below hold SingleUseHolder values; each observer acts only
            // when takeOnce returns non-null.
            LiveData<SingleUseHolder<String>> errors = getViewModel().getErrorMessages();
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            ErrorMessageObserver errorMessageObserver = new ErrorMessageObserver();
            errors.observe(viewLifecycleOwner2, new LiveDataObserverWrapper(errorMessageObserver));
            LiveData<SingleUseHolder<Pair<List<RecipeDto>, Integer>>> select = getViewModel().getRecipes();
            LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
            ProductsObserver productsObserver = new ProductsObserver();
            select.observe(viewLifecycleOwner3, new LiveDataObserverWrapper(productsObserver));
            LiveData<SingleUseHolder<Boolean>> event = getViewModel().getEndReached();
            LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
            EndReachedObserver endReachedObserver = new EndReachedObserver();
            event.observe(viewLifecycleOwner4, new LiveDataObserverWrapper(endReachedObserver));
        }
    }

    /**
     * Static so the click lambda passes in the fragment and the context captured in onViewCreated.
     */
    private static void onFindShopClick(FlyerProductShopFragment fragment, Context context, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        fragment.startActivity(SearchShopTopActivity.IntentFactory.createIntent(context, null));
    }

    private final class RecipesObserver extends Lambda<Unit> implements Function1<PagedList<Object>, Unit> {
        RecipesObserver() {
            super(1);
        }

        @Override
        public Unit invoke(PagedList<Object> it) {
            // A null list is ignored and the adapter keeps its previous items.
            if (it != null) {
                FlyerRecipeAdapterHolder recipeAdapter = FlyerProductShopFragment.this.adapter;
                if (recipeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    recipeAdapter = null;
                }
                recipeAdapter.setRecipes(it);
            }
            return Unit.INSTANCE;
        }
    }

    private final class ErrorMessageObserver extends Lambda<Unit> implements Function1<SingleUseHolder<String>, Unit> {
        ErrorMessageObserver() {
            super(1);
        }

        @Override
        public Unit invoke(SingleUseHolder<String> it) {
            String message;
            // The message is forwarded as is; openContact reacts only to the value contact.
            if (it != null && (message = it.takeOnce()) != null) {
                openContact(message);
            }
            return Unit.INSTANCE;
        }
    }

    private final class ProductsObserver extends Lambda<Unit> implements Function1<SingleUseHolder<Pair<List<RecipeDto>, Integer>>, Unit> {
        ProductsObserver() {
            super(1);
        }

        @Override
        public Unit invoke(SingleUseHolder<Pair<List<RecipeDto>, Integer>> it) {
            Pair<List<RecipeDto>, Integer> selection;
            if (it != null && (selection = it.takeOnce()) != null) {
                // The pair carries the recipe list and the tapped index, passed on unchanged to
                // the router.
                openRecipeList((List) selection.component1(), ((Number) selection.component2()).intValue());
            }
            return Unit.INSTANCE;
        }
    }

    private final class EndReachedObserver extends Lambda<Unit> implements Function1<SingleUseHolder<Boolean>, Unit> {
        EndReachedObserver() {
            super(1);
        }

        @Override
        public Unit invoke(SingleUseHolder<Boolean> event) {
            Boolean shown;
            // Any non-null event value, true or false alike, opens the shop detail screen.
            if (event != null && (shown = event.takeOnce()) != null) {
                shown.booleanValue();
                openShopDetail();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    protected void onFavoriteStateChanged(long id, boolean isFavorite) {
        // Forwards each favorite change reported through the base class to the view model with its
        // id.
        getViewModel().updateFavorite(id, isFavorite);
    }

    @Override
    protected void onZenveraFollowStateChanged(String shopId, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        // Only an event for this shop is applied; it mutates the DTO that the lazy delegate holds,
        // so later isFollowed reads see it, while the padding and prompt set in onViewCreated stay
        // until the view is recreated.
        if (Intrinsics.areEqual(getShopData().getId(), shopId)) {
            getShopData().setFollowed(isFollowed);
        }
    }

    private final void openShopDetail() {
        Context context = getContext();
        if (context != null) {
            // Records the product screen as referrer with the product name and the shop-page tap
            // action before leaving, so the next screen can be attributed.
            getZenveraViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_PRODUCT, getProductData().getName(), TapAction.ZENVERA_TAP_SHOP_PAGE, ""));
            FlyerShopDetailActivity.Companion companion = FlyerShopDetailActivity.companion;
            FlyerShopDto shop = getShopData();
            Intrinsics.checkNotNullExpressionValue(shop, "shop");
            startActivity(companion.createIntent(context, shop));
        }
    }

    private final void openContact(String message) {
        Context context;
        FragmentActivity activity = getActivity();
        // Proceeds only with an attached activity, which also serves as the context, and only for
        // the exact message contact; any other message does nothing.
        if (activity != null && (context = activity) != null && Intrinsics.areEqual(message, "contact")) {
            Intent intent = new Intent();
            // ACTION_SENDTO with a mailto: URI directs the intent to mail apps.
            intent.setAction("android.intent.action.SENDTO");
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@support.example"});
            intent.putExtra("android.intent.extra.SUBJECT", getString(tv.every.delishkitchen.R.string.mail_zenvera_inquiry_title));
            SupportInfoProvider supportInfoProvider = SupportInfoProvider.INSTANCE;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] formatArgs = {getShopData().getChainName(), getShopData().getName()};
            String format = String.format("%s　%s", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            intent.putExtra("android.intent.extra.TEXT", supportInfoProvider.loadFlyerText(context, format));
            startActivity(intent);
        }
    }

    private final void openRecipeList(List<RecipeDto> recipeIds, int position) {
        Context context = getContext();
        if (context != null) {
            // Records the recipe tap as referrer, then the router opens the given recipes starting
            // at the tapped position.
            getZenveraViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_PRODUCT, getProductData().getName(), TapAction.TAP_RECIPE, ""));
            getProductViewModel().routeToRecipes(context, recipeIds, position, false);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Writes the three values under the same keys the lazy initializers read; a key renamed
         * here must be renamed there too.
         */
        public final FlyerProductShopFragment newInstance(FlyerProductDto product, FlyerShopDto shop, boolean isShowFooter) {
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(shop, "shop");
            FlyerProductShopFragment fragment = new FlyerProductShopFragment();
            Bundle args = new Bundle();
            args.putParcelable("PRODUCT_DATA_ARG", product);
            args.putParcelable("SHOP_DATA_ARG", shop);
            args.putBoolean("IS_SHOW_FOOTER_ARG", isShowFooter);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
