/*
 * Shows one custom meal menu as a swipe-to-refresh recipe list under a toolbar titled with the
 * menu's date, and lets the user open an editor for that menu. Companion.newInstance puts the date
 * and index into the arguments. reloadMenu clears the adapter and asks the fragment-scoped
 * CustomMenuViewModel to load the menu by that index. Observers registered in onViewCreated then
 * fill the adapter, switch the progress indicators, route recipe taps and show errors. Tapping the
 * content frame launches the edit activity through StartMenuEditActivityLifecycleObserver, and a
 * returned menu triggers a reload here plus reloadMenus on the activity-scoped DetailViewModel.
 */
package tv.every.delishkitchen.feature_menu.ui.detail;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.RefreshListToolbarBinding;
import app.core.DateUtils;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;
import app.res.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import com.google.android.material.snackbar.Snackbar;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import navigation.AppRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import util.once.SingleUseHolder;

import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto;
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity;

public final class CustomMealMenuDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private RefreshListToolbarBinding binding;

    /**
     * Each delegate computes its value on the first getter call and returns the cached instance
     * after that.
     */
    private final Lazy menuRepository$delegate;
    private final Lazy menuListManager$delegate;
    private final Lazy menuDate$delegate;
    private final Lazy menuIdx$delegate;
    private final Lazy adapter$delegate;
    private final Lazy layoutManager$delegate;
    private final Lazy detailViewModel$delegate;
    private final Lazy listViewModel$delegate;
    private StartMenuEditActivityLifecycleObserver startMenuEditActivityObserver;

    public CustomMealMenuDetailFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Koin lookup that yields the AppRouter used by routeToRecipes, despite the field name.
        menuRepository$delegate = LazyKt.lazy(lazyThreadSafetyMode,
                () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this).get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
        // Koin lookup that yields the AnalyticsTracker used for screen views and referrers.
        menuListManager$delegate = LazyKt.lazy(lazyThreadSafetyMode,
                () -> org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
        // requireArguments throws if the fragment was built without arguments, so instances should
        // come from newInstance. A missing key gives null for the date and 0 for the index.
        menuDate$delegate = LazyKt.lazy(() -> requireArguments().getString("key_extra_menu_date"));
        menuIdx$delegate = LazyKt.lazy(() -> requireArguments().getLong("key_extra_menu_idx"));
        // The fragment-scoped view model is passed as the click listener for every RecipeItem the
        // adapter creates.
        adapter$delegate = LazyKt.lazy(() -> new MenuRecipeAdapter(getDetailViewModel()));
        // Created once per fragment and reused when the view is recreated, which is why
        // onDestroyView detaches it.
        layoutManager$delegate = LazyKt.lazy(() -> new LinearLayoutManager(getContext()));
        Function0<Fragment> fragmentProducer = () -> this;
        LazyThreadSafetyMode noneMode = LazyThreadSafetyMode.NONE;
        // Resolved from this fragment's own ViewModelStore, so the instance outlives view
        // recreation but is not shared. NONE mode adds no locking, and every read shown happens
        // from lifecycle callbacks.
        detailViewModel$delegate = LazyKt.lazy(noneMode, () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProducer.invoke()).getViewModelStore();
            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CustomMenuViewModel.class), viewModelStore, null,
                    creationExtras, null, scope, null);
        });
        Function0<FragmentActivity> activityProducer = () -> requireActivity();
        // Resolved from the host activity's ViewModelStore, so any other component of that
        // activity resolving DetailViewModel gets the same instance.
        listViewModel$delegate = LazyKt.lazy(noneMode, () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProducer.invoke()).getViewModelStore();
            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStore, null,
                    creationExtras, null, scope, null);
        });
    }

    private AppRouter getMenuRepository() {
        return (AppRouter) this.menuRepository$delegate.getValue();
    }

    private DetailViewModel getListViewModel() {
        return (DetailViewModel) this.listViewModel$delegate.getValue();
    }

    private CustomMenuViewModel getDetailViewModel() {
        return (CustomMenuViewModel) this.detailViewModel$delegate.getValue();
    }

    /**
     * Does nothing until menu data has loaded. Otherwise it relies on the launcher that the
     * observer registered during onCreate.
     */
    private static void onMenuEditClick(CustomMealMenuDetailFragment customMealMenuDetailFragment, View view) {
        MenuDataDto menuDataDto = (MenuDataDto) customMealMenuDetailFragment.getDetailViewModel().getMenuData().getValue();
        if (menuDataDto != null) {
            StartMenuEditActivityLifecycleObserver startMenuEditActivityLifecycleObserver = customMealMenuDetailFragment.startMenuEditActivityObserver;
            Context context = customMealMenuDetailFragment.requireContext();
            startMenuEditActivityLifecycleObserver.launchEditor(context, menuDataDto);
        }
    }

    /**
     * Only an AppCompatActivity host gets the toolbar installed. The title set here from the
     * argument date is later replaced by the date of the loaded menu.
     */
    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof AppCompatActivity) {
                String menuDate = getMenuDate();
                if (menuDate != null) {
                    getBinding().titleText.setText(getString(R.string.menu_detail_title, formatDate(menuDate)));
                }
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                appCompatActivity.setSupportActionBar(getBinding().toolbar);
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
    }

    /**
     * An empty date returns "" without calling DateUtils. Any other date is reformatted to a
     * month, day and weekday pattern.
     */
    private String formatDate(String date) {
        if (!(!(date.length() == 0))) {
            return "";
        }
        return DateUtils.instance.reformatDate(date, "MM月dd日(E)");
    }

    private RefreshListToolbarBinding getBinding() {
        RefreshListToolbarBinding refreshListToolbarBinding = this.binding;
        Intrinsics.checkNotNull(refreshListToolbarBinding);
        return refreshListToolbarBinding;
    }

    private MenuRecipeAdapter getAdapter() {
        return (MenuRecipeAdapter) this.adapter$delegate.getValue();
    }

    private LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManager$delegate.getValue();
    }

    private AnalyticsTracker getMenuListManager() {
        return (AnalyticsTracker) this.menuListManager$delegate.getValue();
    }

    private String getMenuDate() {
        return (String) this.menuDate$delegate.getValue();
    }

    private long getMenuIdx() {
        return ((Number) this.menuIdx$delegate.getValue()).longValue();
    }

    /**
     * Clearing must come first because setMenu only appends. Without it, each refresh would
     * duplicate every row.
     */
    private void reloadMenu() {
        getAdapter().clear();
        getDetailViewModel().loadCustomMenu(getMenuIdx());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration happens in onCreate because an ActivityResultRegistry only accepts a
        // lifecycle-bound registration before the owner reaches STARTED.
        ActivityResultRegistry registry = requireActivity().getActivityResultRegistry();
        // The returned menu is ignored. The callback refreshes this screen and then asks the
        // activity-scoped model to reload its menus.
        StartMenuEditActivityLifecycleObserver startMenuEditActivityLifecycleObserver = new StartMenuEditActivityLifecycleObserver(registry, menuDataDto -> {
            onRefresh();
            getListViewModel().reloadMenus();
            return Unit.INSTANCE;
        });
        this.startMenuEditActivityObserver = startMenuEditActivityLifecycleObserver;
        Lifecycle lifecycle = getLifecycle();
        // The observer's onCreate, which creates the launcher, runs when this fragment's lifecycle
        // dispatches ON_CREATE, so the launcher exists before any view click can reach
        // launchEditor.
        lifecycle.addObserver(this.startMenuEditActivityObserver);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = RefreshListToolbarBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A LayoutManager can be attached to only one RecyclerView at a time. The lazily cached
        // one is detached here so the next onViewCreated can attach it to the new list.
        getBinding().itemList.setLayoutManager(null);
        this.binding = null;
    }

    @Override
    public void onRefresh() {
        reloadMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume. Mask 2 tells the generated default-argument helper to replace the
        // null string with its default.
        AnalyticsTracker.trackScreenView$default(getMenuListManager(), AppScreen.CUSTOM_MEAL_MENU_LIST, (String) null, 2, (Object) null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().itemList.setAdapter(getAdapter());
        getBinding().itemList.setLayoutManager(getLayoutManager());
        getBinding().refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        getBinding().refreshLayout.setOnRefreshListener(this);
        // Loading starts before the observers attach. LiveData still delivers the latest value
        // once they do.
        reloadMenu();
        LiveData menuData = getDetailViewModel().getMenuData();
        LifecycleOwner menuDataOwner = getViewLifecycleOwner();
        // Null values are skipped. A loaded menu retitles the toolbar with its own date and
        // appends its rows, relying on reloadMenu having cleared the adapter.
        Function1<MenuDataDto, Unit> onMenuData = menuDataDto -> {
            if (menuDataDto == null) {
                return Unit.INSTANCE;
            }
            TextView titleText = getBinding().titleText;
            titleText.setText(getString(R.string.menu_detail_title, formatDate(menuDataDto.getDate())));
            getAdapter().setMenu(menuDataDto);
            return Unit.INSTANCE;
        };
        menuData.observe(menuDataOwner, new FunctionObserverAdapter(onMenuData));
        LiveData recipeClickEvent = getDetailViewModel().getRecipeClickEvent();
        LifecycleOwner recipeClickOwner = getViewLifecycleOwner();
        // Acts only when a context exists and takeOnce yields a recipe.
        Function1<SingleUseHolder, Unit> onRecipeClick = event -> {
            if (event == null) {
                return Unit.INSTANCE;
            }
            Context context = getContext();
            if (context == null) {
                return Unit.INSTANCE;
            }
            RecipeDto recipeDto = (RecipeDto) event.takeOnce();
            if (recipeDto != null) {
                MenuDataDto currentMenu = (MenuDataDto) getDetailViewModel().getMenuData().getValue();
                // The referrer value is the menu id as text: an id of 42 gives "42", and no loaded
                // menu gives "null".
                getMenuListManager().addReferrer(new AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU_LIST,
                        String.valueOf(currentMenu != null ? Long.valueOf(currentMenu.getId()) : null), TapAction.NONE, ""));
                List recipeList = getDetailViewModel().getRecipes();
                // Opens the recipe viewer over the view model's full recipe list, positioned at
                // the tapped recipe. indexOf returns -1 if that recipe is not in the list.
                getMenuRepository().routeToRecipes(context, recipeList, recipeList.indexOf(recipeDto), false);
            }
            return Unit.INSTANCE;
        };
        recipeClickEvent.observe(recipeClickOwner, new FunctionObserverAdapter(onRecipeClick));
        getBinding().contentFrame.setOnClickListener(clickedView -> onMenuEditClick(this, clickedView));
        LiveData loading = getDetailViewModel().getLoading();
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        // Loading while the swipe spinner is showing changes nothing. Loading without it shows the
        // progress bar. Not loading hides the bar and stops the swipe spinner.
        Function1<Boolean, Unit> onLoading = isLoading -> {
            if (isLoading == null) {
                return Unit.INSTANCE;
            }
            if (!isLoading || !getBinding().refreshLayout.isRefreshing()) {
                if (isLoading && !getBinding().refreshLayout.isRefreshing()) {
                    getBinding().progressBar.setVisibility(View.VISIBLE);
                } else {
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().refreshLayout.setRefreshing(false);
                }
            }
            return Unit.INSTANCE;
        };
        loading.observe(loadingOwner, new FunctionObserverAdapter(onLoading));
        LiveData errorEvent = getDetailViewModel().getErrorEvent();
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        Function1<SingleUseHolder, Unit> onError = event -> {
            if (event == null) {
                return Unit.INSTANCE;
            }
            String message = (String) event.takeOnce();
            if (message != null) {
                // Anchored on the fragment's root view passed into onViewCreated.
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        };
        errorEvent.observe(errorOwner, new FunctionObserverAdapter(onError));
        setupToolbar();
    }

    /**
     * Bridges the edit activity's result back to the fragment. It registers a
     * StartActivityForResult launcher under a fixed key when its owner is created, launches the
     * edit intent on request, and passes a returned menu to the listener.
     */
    private static final class StartMenuEditActivityLifecycleObserver implements DefaultLifecycleObserver {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        private ActivityResultLauncher<Intent> launcher;
        private final ActivityResultRegistry registry;
        private final Function1<? super MenuDataDto, Unit> listener;

        public StartMenuEditActivityLifecycleObserver(ActivityResultRegistry registry, Function1<? super MenuDataDto, Unit> listener) {
            this.registry = registry;
            this.listener = listener;
        }

        /**
         * The listener runs only when the result carries a menu under "key_activity_result_menu".
         * The result code is never consulted, so a result without data is ignored.
         */
        private static void handleActivityResult(StartMenuEditActivityLifecycleObserver startMenuEditActivityLifecycleObserver, ActivityResult activityResult) {
            MenuDataDto menuDataDto;
            Intent data = activityResult.getData();
            if (data != null) {
                menuDataDto = (MenuDataDto) data.getParcelableExtra("key_activity_result_menu");
            } else {
                menuDataDto = null;
            }
            if (menuDataDto != null) {
                startMenuEditActivityLifecycleObserver.listener.invoke(menuDataDto);
            }
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            // Bound to the owner's lifecycle, so the registry unregisters this key when the owner
            // is destroyed.
            ActivityResultLauncher<Intent> resultLauncher = this.registry.register("key_register_start_for_result_list_edit_menu", owner,
                    new StartActivityForResult(), result -> handleActivityResult(this, result));
            this.launcher = resultLauncher;
        }

        /**
         * launcher stays null until onCreate has run. A call before then would fail.
         */
        public final void launchEditor(Context context, MenuDataDto menuDataDto) {
            ActivityResultLauncher<Intent> resultLauncher = this.launcher;
            resultLauncher.launch(CustomMealMenuCreateMenuActivity.Companion.createEditMenuIntent(context, menuDataDto));
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The only path shown that sets the arguments the date and index delegates read.
         */
        public final CustomMealMenuDetailFragment newInstance(String menuDate, long menuIdx) {
            CustomMealMenuDetailFragment customMealMenuDetailFragment = new CustomMealMenuDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_extra_menu_date", menuDate);
            bundle.putLong("key_extra_menu_idx", menuIdx);
            customMealMenuDetailFragment.setArguments(bundle);
            return customMealMenuDetailFragment;
        }
    }
}
