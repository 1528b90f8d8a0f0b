/*
 * Shows one creator's page. newInstance puts the creator into the arguments, the Hilt base injects
 * the logger and router on attach, and onViewCreated builds a fresh ZenvoDexAdapter and subscribes
 * it to five LiveData streams from ZenvoDexViewModel. The observers are tied to the view
 * lifecycle, so they detach in onDestroyView and register again against a new adapter when the
 * view is recreated; LiveData then redelivers the latest values. Tapping a recipe opens the recipe
 * screen over the full recipe list and logs the creator as referrer, and tapping a profile link
 * opens it in a Custom Tab.
 */
package zenvodex;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.PagedList;

import app.menu.ScreenName;
import app.menu.TapAction;
import databinding.FragmentFoodCreatorBinding;
import util.once.SingleUseHolder;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import navigation.AppRouter;
import app.core.CustomTabLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_food_creator.ZenvoDexViewModel;

public final class ZenvoDexFragment extends HiltFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that span, getBinding fails
     * its not-null check with a NullPointerException.
     */
    private FragmentFoodCreatorBinding binding;

    /**
     * Outlives the view: it is replaced in onViewCreated and released there and in onDestroy.
     */
    private ZenvoDexAdapter adapter;
    /**
     * Set by FragmentFieldSetter during injection on attach and read through getLogger.
     */
    public AnalyticsTracker logger;

    public AppRouter router;

    /**
     * Resolves ZenvoDexViewModel on the first getViewModel call, in this fragment's own
     * ViewModelStore, so the same instance survives view recreation and configuration changes.
     */
    private final Lazy viewModelLazy;

    private FragmentFoodCreatorBinding getBinding() {
        FragmentFoodCreatorBinding fragmentZenvoDexBinding = this.binding;
        Intrinsics.checkNotNull(fragmentZenvoDexBinding);
        return fragmentZenvoDexBinding;
    }

    private ZenvoDexViewModel getViewModel() {
        return (ZenvoDexViewModel) this.viewModelLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the creator under "ARG_FOOD_CREATOR", the key the recipe-click handler reads back
         * for the referrer id.
         */
        public final ZenvoDexFragment newInstance(ZenvoDexDto zenvoDex) {
            Intrinsics.checkNotNullParameter(zenvoDex, "zenvoDex");
            ZenvoDexFragment zenvoDexFragment = new ZenvoDexFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_FOOD_CREATOR", zenvoDex);
            zenvoDexFragment.setArguments(bundle);
            return zenvoDexFragment;
        }
    }

    public ZenvoDexFragment() {
        final Fragment fragment = this;
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return fragment;
            }
        };
        // The store owner is this fragment itself, so the store, the extras and the factory below
        // all come from it.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // Always null here, so the extras lambda falls through to the owner's default extras, or
        // to Empty if it has none.
        final Function0<CreationExtras> extrasProducer = null;
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(ZenvoDexViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0<CreationExtras>() {
            @Override
            public CreationExtras invoke() {
                CreationExtras creationExtras;
                if (extrasProducer != null && (creationExtras = extrasProducer.invoke()) != null) {
                    return creationExtras;
                }
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                CreationExtras defaultExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
                return defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Owner and fragment are the same object here, so both branches call the same
                // getDefaultViewModelProviderFactory.
                if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = (FragmentFoodCreatorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_food_creator, viewGroup, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Frees the paged recipe group. The adapter is still null if no view was ever created with
        // a context.
        ZenvoDexAdapter zenvoDexAdapter = this.adapter;
        if (zenvoDexAdapter != null) {
            zenvoDexAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not held. The adapter stays until
        // onDestroy or the next onViewCreated.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 2 is Kotlin's default-argument mask: bit 1 is set, so the second parameter, passed
        // here as null, takes its default.
        AnalyticsTracker.trackScreenView$default(getLogger(), AppScreen.FOOD_CREATOR, null, 2, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = getContext();
        // Without a context, no adapter or observer is set up and the view stays as inflated.
        if (context == null) {
            return;
        }
        ZenvoDexAdapter previousAdapter = this.adapter;
        // A recreated view needs an adapter bound to the new binding, so the old adapter's paged
        // group is released first.
        if (previousAdapter != null) {
            previousAdapter.release();
        }
        this.adapter = new ZenvoDexAdapter(context, getBinding(), new LinkClickListener() {
            @Override
            public void onUrlClick(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                CustomTabLauncher customTabLauncher = CustomTabLauncher.instance;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                // The mask 4 sets bit 2, so the third parameter, the null here, takes its default.
                CustomTabLauncher.openCustomTabWithDefaults(customTabLauncher, context2, parse, null, 4, null);
            }
        });
        // Delivers the load result. A null value changes nothing.
        LiveData<Boolean> loadSucceeded = getViewModel().getLoadingLiveData();
        LifecycleOwner owner1 = getViewLifecycleOwner();
        Function1<Boolean, Unit> onLoadSucceeded = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean loadResult) {
                if (loadResult == null) {
                    return Unit.INSTANCE;
                }
                boolean succeeded = loadResult.booleanValue();
                // The loading view hides on either result, and the
                // list appears only on success.
                ZenvoDexFragment.this.getBinding().loadingView.setVisibility(View.GONE);
                if (succeeded) {
                    ZenvoDexFragment.this.getBinding().recyclerView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        };
        // ObserverAdapter lets each Kotlin lambda register as a LiveData Observer tied to the
        // view's lifecycle.
        loadSucceeded.observe(owner1, new ObserverAdapter(onLoadSucceeded));
        LiveData<ZenvoDexDto> zenvoDex = getViewModel().getZenvoDexLiveData();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        Function1<ZenvoDexDto, Unit> onZenvoDex = new Function1<ZenvoDexDto, Unit>() {
            @Override
            public Unit invoke(ZenvoDexDto zenvoDexDto) {
                if (zenvoDexDto == null) {
                    return Unit.INSTANCE;
                }
                // The adapter field is read when a value is delivered, so values arriving after a
                // view recreation reach the current adapter.
                ZenvoDexAdapter zenvoDexAdapter = ZenvoDexFragment.this.adapter;
                if (zenvoDexAdapter != null) {
                    zenvoDexAdapter.setZenvoDex(zenvoDexDto);
                }
                return Unit.INSTANCE;
            }
        };
        zenvoDex.observe(owner2, new ObserverAdapter(onZenvoDex));
        LiveData<List<ZenvoDexRecipeItem>> recommendedRecipes = getViewModel().getRecommendedRecipesLiveData();
        LifecycleOwner owner3 = getViewLifecycleOwner();
        Function1<List<ZenvoDexRecipeItem>, Unit> onRecommendedRecipes = new Function1<List<ZenvoDexRecipeItem>, Unit>() {
            @Override
            public Unit invoke(List<ZenvoDexRecipeItem> items) {
                if (items == null) {
                    return Unit.INSTANCE;
                }
                ZenvoDexAdapter zenvoDexAdapter = ZenvoDexFragment.this.adapter;
                if (zenvoDexAdapter != null) {
                    zenvoDexAdapter.setRecommendedRecipes(items);
                }
                return Unit.INSTANCE;
            }
        };
        recommendedRecipes.observe(owner3, new ObserverAdapter(onRecommendedRecipes));
        // Each non-null paged list goes to the adapter's recipe group through setRecipes.
        LiveData<PagedList<ZenvoDexRecipeItem>> recipes = getViewModel().getPagedRecipes();
        LifecycleOwner owner4 = getViewLifecycleOwner();
        Function1<PagedList<ZenvoDexRecipeItem>, Unit> onRecipes = new Function1<PagedList<ZenvoDexRecipeItem>, Unit>() {
            @Override
            public Unit invoke(PagedList<ZenvoDexRecipeItem> pagedList) {
                if (pagedList == null) {
                    return Unit.INSTANCE;
                }
                ZenvoDexAdapter zenvoDexAdapter = ZenvoDexFragment.this.adapter;
                if (zenvoDexAdapter != null) {
                    zenvoDexAdapter.setRecipes(pagedList);
                }
                return Unit.INSTANCE;
            }
        };
        recipes.observe(owner4, new ObserverAdapter(onRecipes));
        LiveData<SingleUseHolder<RecipeDto>> recipeClickEvent = getViewModel().getRecipeClickEvents();
        LifecycleOwner owner5 = getViewLifecycleOwner();
        Function1<SingleUseHolder<RecipeDto>, Unit> onRecipeClick = new Function1<SingleUseHolder<RecipeDto>, Unit>() {
            @Override
            public Unit invoke(SingleUseHolder<RecipeDto> singleUseHolder) {
                if (singleUseHolder == null) {
                    return Unit.INSTANCE;
                }
                // When takeOnce gives null, nothing is routed or logged.
                RecipeDto recipe = (RecipeDto) singleUseHolder.takeOnce();
                if (recipe != null) {
                    ZenvoDexFragment zenvoDexFragment = ZenvoDexFragment.this;
                    Context context2 = context;
                    List<RecipeDto> allRecipes = zenvoDexFragment.getViewModel().getAllRecipes();
                    // The start position is the tapped recipe's index in the full list, found by
                    // equals. For a list [A, B, C] and a tap on B it is 1; a recipe not in the
                    // list gives -1.
                    zenvoDexFragment.getRouter().routeToRecipes(context2, allRecipes, allRecipes.indexOf(recipe), false);
                    // The referrer is logged only after routing, and only when the arguments still
                    // carry the creator. Its id is sent as text, so 42 becomes "42".
                    Bundle arguments = zenvoDexFragment.getArguments();
                    if (arguments != null) {
                        ZenvoDexDto zenvoDexDto = (ZenvoDexDto) arguments.getParcelable("ARG_FOOD_CREATOR");
                        if (zenvoDexDto == null) {
                            return Unit.INSTANCE;
                        }
                        Intrinsics.checkNotNullExpressionValue(zenvoDexDto, "arguments?.getParcelable…            ?: return@let");
                        zenvoDexFragment.getLogger().addReferrer(new AnalyticsTracker.Referrer(ScreenName.FOOD_CREATOR, String.valueOf(zenvoDexDto.getId()), TapAction.NONE, ""));
                    }
                }
                return Unit.INSTANCE;
            }
        };
        recipeClickEvent.observe(owner5, new ObserverAdapter(onRecipeClick));
    }

    public final AnalyticsTracker getLogger() {
        AnalyticsTracker analyticsTracker = this.logger;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        // This Kotlin intrinsic always throws, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        return null;
    }

    /**
     * Same pattern as getLogger: it throws until injection has set router.
     */
    public final AppRouter getRouter() {
        AppRouter appRouter = this.router;
        if (appRouter != null) {
            return appRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }
}
