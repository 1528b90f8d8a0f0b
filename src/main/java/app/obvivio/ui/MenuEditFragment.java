/*
 * Shows one menu or recipe as a list in a RecyclerView and lets the user change its quantity. The
 * factory packs the launch options into arguments, and onViewCreated reads them and asks the
 * activity-scoped view model to load by the first id key present. Each menu value delivered from
 * the view model's LiveData builds a new RecipeDescController from the amount, the premium flag
 * from CommonPrefs and the edit flag. The fragment is passed to that controller as its listener,
 * so the quantity callbacks at the end store the chosen percentage in the view model and ask the
 * adapter to redraw its add button. The router, preferences and config are resolved from the Koin
 * scope on first use.
 */
package app.obvivio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.AddressCombiner;

import app.resources.TextIds;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding6.RecyclerViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.calendar.dialog.NumberInputDialogFragment;
import app.calendar.dialog.ResultListener;

import kotlin.reflect.KClass;

import app.history2.CommonPrefs;

import navigation.AppRouter;

import app.param.AppConfig;

public final class MenuEditFragment extends Fragment implements ObviVioSectionListener, ResultListener {

    /**
     * Single shared holder for the factory method; the public constructor taking a marker exists
     * only to reach the private one.
     */
    public static final Companion companion = new Companion(null);
    private RecyclerViewBinding binding;
    /**
     * Holds the is-edit flag read from the arguments on first access; requireArguments throws if
     * the fragment has no arguments, so the flag is only usable on instances built through
     * newInstance or given an equivalent Bundle.
     */
    private final Lazy editFlag$delegate;
    /**
     * Keeps whichever id was used to load, filled in onViewCreated; fields for the paths not taken
     * keep their defaults of 0 or an empty string.
     */
    private long itemId;
    private int amount;
    private long recipeId;
    private long myMenuId;
    private String externalMenuId;
    /**
     * Assigned only when menu data arrives and cleared in onDestroyView; the listener callbacks
     * below throw if they run while it is unset.
     */
    private RecipeDescController adapter;
    private final Lazy tracker$delegate;
    private final Lazy userRepository$delegate;
    private final Lazy session$delegate;
    private final Lazy viewModel$delegate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Nullable ids are written only when non-null, so the presence of a key tells
         * onViewCreated which load to start. When several are given, onViewCreated prefers item
         * id, then recipe id, then external id, then my-menu id; for example newInstance(false,
         * null, 5L, "x", null, 2) loads recipe 5 and ignores "x". The amount and edit flag are
         * always written.
         */
        public final MenuEditFragment newInstance(boolean isEdit, Long itemId, Long recipeId, String externalMenuId, Long myMenuId, int amount) {
            MenuEditFragment fragment = new MenuEditFragment();
            Bundle args = new Bundle();
            args.putBoolean("key_arg_is_edit", isEdit);
            if (itemId != null) {
                args.putLong("key_arg_id", itemId.longValue());
            }
            if (recipeId != null) {
                args.putLong("key_arg_recipe_id", recipeId.longValue());
            }
            if (externalMenuId != null) {
                args.putString("key_arg_external_menu_id", externalMenuId);
            }
            if (myMenuId != null) {
                args.putLong("key_arg_my_menu_id", myMenuId.longValue());
            }
            args.putInt("key_arg_amount", amount);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public MenuEditFragment() {
        // Kotlin's single-argument lazy uses synchronized initialization, so the Bundle is read
        // once per fragment instance.
        this.editFlag$delegate = LazyKt.lazy(new Function0<Boolean>() {
            public final Boolean invoke() {
                return Boolean.valueOf(MenuEditFragment.this.requireArguments().getBoolean("key_arg_is_edit"));
            }
        });
        this.externalMenuId = "";
        final MenuEditFragment injectOwner = this;
        // Each of these three collaborators is looked up in the fragment's Koin scope on first
        // access and cached for the fragment's lifetime.
        this.tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AppRouter>() {
            @Override
            public final AppRouter invoke() {
                Object koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(injectOwner).get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null);
                return (AppRouter) koinScope;
            }
        });
        final MenuEditFragment injectOwner2 = this;
        this.userRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<CommonPrefs>() {
            @Override
            public final CommonPrefs invoke() {
                Object koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(injectOwner2).get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null);
                return (CommonPrefs) koinScope;
            }
        });
        final MenuEditFragment injectOwner3 = this;
        this.session$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AppConfig>() {
            @Override
            public final AppConfig invoke() {
                Object koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(injectOwner3).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                return (AppConfig) koinScope;
            }
        });
        // The view model is scoped to the hosting activity
        final Function0<FragmentActivity> ownerProducer = new Function0<FragmentActivity>() {
            @Override
            public final FragmentActivity invoke() {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity;
            }
        };
        // Mode NONE does no locking, so the first read must happen on one thread; here it is first
        // read from the main-thread lifecycle callbacks.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                // Resolving into the activity's ViewModelStore means other fragments of the same
                // activity that resolve this class get the same instance, while the creation
                // extras and Koin scope come from this fragment.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(MenuEditFragment.this);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ObviVioMenuViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, creationExtras, null, scope, null);
            }
        });
    }

    /**
     * binding is assigned in onCreateView; calling this before then finds it unset.
     */
    private final RecyclerViewBinding requireBinding() {
        // Also fails after onDestroyView, which sets binding back to null.
        RecyclerViewBinding recyclerViewBinding = this.binding;
        Intrinsics.checkNotNull(recyclerViewBinding);
        return recyclerViewBinding;
    }

    private final CommonPrefs getUserRepositoryInstance() {
        return (CommonPrefs) this.userRepository$delegate.getValue();
    }

    private final AppConfig getSession() {
        return (AppConfig) this.session$delegate.getValue();
    }

    private final AppRouter getTracker() {
        return (AppRouter) this.tracker$delegate.getValue();
    }

    private final ObviVioMenuViewModel getViewModel() {
        return (ObviVioMenuViewModel) this.viewModel$delegate.getValue();
    }

    private final boolean getEditFlag() {
        return ((Boolean) this.editFlag$delegate.getValue()).booleanValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater and without the container, so the root is not
        // attached here; the fragment manager adds the returned view.
        this.binding = RecyclerViewBinding.inflate(getLayoutInflater());
        RecyclerView root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The else-if chain starts exactly one load, matching the priority described at
        // newInstance; with none of the four keys nothing is fetched and the list stays empty.
        if (requireArguments().containsKey("key_arg_id")) {
            this.itemId = requireArguments().getLong("key_arg_id");
            getViewModel().fetchObviVioMenu(this.itemId);
        } else if (requireArguments().containsKey("key_arg_recipe_id")) {
            this.recipeId = requireArguments().getLong("key_arg_recipe_id");
            getViewModel().fetchRecipe(this.recipeId);
        } else if (requireArguments().containsKey("key_arg_external_menu_id")) {
            String externalMenuId = requireArguments().getString("key_arg_external_menu_id");
            // getString may return null, so the field is kept non-null by falling back to an empty
            // string.
            this.externalMenuId = externalMenuId == null ? "" : externalMenuId;
            getViewModel().loadMenuByExternalId(this.externalMenuId);
        } else if (requireArguments().containsKey("key_arg_my_menu_id")) {
            this.myMenuId = requireArguments().getLong("key_arg_my_menu_id");
            getViewModel().fetchUserObviVioMenu(this.myMenuId);
        }
        // newInstance always writes this key; getInt yields 0 if the key is absent.
        this.amount = requireArguments().getInt("key_arg_amount");
        LiveData<NutritionItemController.NutritionData> menuLiveData = getViewModel().getMenuLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The observer is tied to the view's lifecycle owner rather than the fragment, so it stops
        // with the view and is registered again on each new view.
        AddressCombiner.observe(menuLiveData, viewLifecycleOwner, new Function1<NutritionItemController.NutritionData, Unit>() {
            public final void onMenuLoaded(NutritionItemController.NutritionData data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // A fresh adapter is built for every delivered value, reading the premium flag at
                // that moment and passing this fragment as the listener for quantity and help
                // actions.
                MenuEditFragment.this.adapter = new RecipeDescController(data, MenuEditFragment.this.amount, MenuEditFragment.this.getUserRepositoryInstance().isPremium(), MenuEditFragment.this.getEditFlag(), MenuEditFragment.this);
                RecyclerViewBinding recyclerBinding = MenuEditFragment.this.requireBinding();
                RecipeDescController recipeDescController = MenuEditFragment.this.adapter;
                // Kotlin's lateinit check: throws when the field is null, so the assignment after
                // it is never reached.
                if (recipeDescController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    recipeDescController = null;
                }
                recyclerBinding.recyclerView.setAdapter(recipeDescController);
                // A new LinearLayoutManager is attached on each delivery alongside the new
                // adapter.
                MenuEditFragment.this.requireBinding().recyclerView.setLayoutManager(new LinearLayoutManager(MenuEditFragment.this.getContext()));
            }

            @Override
            public Unit invoke(NutritionItemController.NutritionData nutritionData) {
                onMenuLoaded(nutritionData);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the binding is dropped so the RecyclerView lets go of it;
        // afterwards requireBinding and every callback that reads adapter throw until a new view
        // is built and data arrives again.
        if (this.binding != null) {
            this.binding.recyclerView.setAdapter(null);
        }
        this.binding = null;
        this.adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onClose() {
        // Redraws the add button using the percentage already stored in the view model, without
        // changing it.
        RecipeDescController recipeDescController = this.adapter;
        if (recipeDescController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recipeDescController = null;
        }
        recipeDescController.addRecipeButton(getViewModel().getQuantityPercentage(), this);
    }

    @Override
    public void onDismiss() {
        // Opens the number input dialog in the child FragmentManager, seeded with the current
        // percentage, with this fragment as its ResultListener.
        NumberInputDialogFragment.Companion companion2 = NumberInputDialogFragment.Companion;
        NumberInputDialogFragment numberFragment = companion2.newInstance();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        numberFragment.show(childFragmentManager, getViewModel().getQuantityPercentage(), this);
    }

    @Override
    public void onTabSelected(int position) {
        // The percentage is saved in the view model before the redraw so later calls such as
        // onClose and onDismiss see the new value.
        getViewModel().setQuantityPercentage(position);
        RecipeDescController recipeDescController = this.adapter;
        if (recipeDescController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recipeDescController = null;
        }
        recipeDescController.addRecipeButton(position, this);
    }

    @Override
    public void onSelect(int pos) {
        // Same two steps as onTabSelected, taken when the value comes through the ResultListener
        // path.
        getViewModel().setQuantityPercentage(pos);
        RecipeDescController recipeDescController = this.adapter;
        if (recipeDescController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recipeDescController = null;
        }
        recipeDescController.addRecipeButton(pos, this);
    }

    @Override
    public void onRefresh() {
        // Opens the help page whose URL comes from AppConfig in a web view, titled with the
        // quantity-change help text.
        AppRouter tracker = getTracker();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String helpUrl = getSession().getHelpUrl();
        String title = getString(TextIds.help_quantity_change);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.healt\u2026are_help_quantity_change)");
        tracker.routeToWebView(context, helpUrl, title);
    }
}
