/*
 * Shows a tabbed pager of a top page plus one page per flyer shop, filled from FlyerViewModel's
 * shop list. Each delivery to ShopsObserver rebuilds FlyerShopPagerAdapter, shows or hides the
 * tabs and the add-shop menu item, and jumps to the page of the shop from the arguments. onResume
 * and setUserVisibleHint decide whether to load again from dataLoaded, reloadPending and lastDate.
 * reloadPending is set when a follow state changes, and lastDate is compared with today to offer a
 * reload dialog. Between onResume and onPause it listens on the event bus, where a successful
 * location event opens the area setting screen.
 */
package flyer2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentFlyerTopBinding;
import app.config.BaseFragment;
import app.core.DateUtils;
import app.event.EventRelay;
import app.event.LocationBusEvent;
import app.util.AddressCombiner;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity;
import tv.every.delishkitchen.ui.flyer.sort.ShopSortActivity;
import util.once.SingleUseHolder;

public final class FlyerShopFragment extends BaseFragment {

    public static final FlyerShopFragmentCompanion Companion = new FlyerShopFragmentCompanion(null);
    /**
     * Valid only from onCreateView to onDestroyView; getBinding throws outside that window.
     */
    private FragmentFlyerTopBinding binding;
    /**
     * First read pulls the shop from the DATA_ARG argument; requireArguments throws if no
     * arguments were set, and a missing key gives null.
     */
    private final Lazy shopDto$delegate;
    private final Lazy analytics$delegate;
    /**
     * NONE mode takes no lock; all reads here come from lifecycle callbacks and dialog buttons.
     */
    private final Lazy viewModel$delegate;
    private FlyerShopPagerAdapter pagerAdapter;
    /**
     * True once a non-null shop list has been applied; forced reloads clear it first so later
     * checks treat the data as stale until the new list arrives.
     */
    private boolean dataLoaded;
    /**
     * Raised by onZenveraFollowStateChanged and cleared by reload.
     */
    private boolean reloadPending;
    /**
     * Day on which the fragment was last seen visible; starts as today at construction.
     */
    private String lastDate;
    /**
     * Whether the latest list had any shop; drives the tab strip and the add-shop item in
     * onPrepareMenu.
     */
    private boolean hasShops;

    final class ShopDtoProvider extends Lambda implements Function0 {
        ShopDtoProvider() {
            super(0);
        }

        @Override
        public final FlyerShopDto invoke() {
            // Returns null when the key is absent; ShopsObserver then skips page selection.
            Parcelable parcelable = FlyerShopFragment.this.requireArguments().getParcelable("DATA_ARG");
            return (FlyerShopDto) parcelable;
        }
    }

    final class AnalyticsInitializer extends Lambda implements Function0 {
        AnalyticsInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Looks up AnalyticsTracker in this fragment's Koin scope with no qualifier or
            // parameters.
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(FlyerShopFragment.this).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        }
    }

    final class ParentFragmentProvider extends Lambda implements Function0 {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public final Fragment invoke() {
            return FlyerShopFragment.this;
        }
    }

    /**
     * Resolves FlyerViewModel through Koin into the ViewModelStore of the owner from
     * parentProvider, which is this fragment, so the instance outlives view recreation and
     * configuration changes.
     */
    final class ViewModelInitializer extends Lambda implements Function0 {
        private final Function0 parentProvider;

        ViewModelInitializer(Function0 parentProvider) {
            super(0);
            this.parentProvider = parentProvider;
        }

        @Override
        public final ViewModel invoke() {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)parentProvider.invoke();
            ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
            CreationExtras creationExtras = null;
            Function0 extrasProducer = null;
            // extrasProducer is always null, so the else branch always supplies this fragment's default
            // creation extras.
            if (extrasProducer != null && (creationExtras = (CreationExtras)extrasProducer.invoke()) != null) {
            }
            else {
                creationExtras = FlyerShopFragment.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
            }
            org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(FlyerShopFragment.this);
            KClass typeKey = Reflection.getOrCreateKotlinClass(FlyerViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(typeKey, viewModelStore, null, creationExtras, null, scope, null);
        }
    }

    final class ShopsObserver extends Lambda implements Function1 {
        ShopsObserver() {
            super(1);
        }

        public final void invoke(SingleUseHolder event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // A null result skips the whole update, leaving dataLoaded, the adapter and the tabs
            // as they were.
            FlyerShopDto.FlyerShops flyerShops = (FlyerShopDto.FlyerShops)event.takeOnce();
            if (flyerShops != null) {
                // XOR with true negates, so hasShops is true for a non-empty list.
                FlyerShopFragment.this.hasShops = flyerShops.getFlyerShops().isEmpty() ^ true;

                FlyerShopFragment.this.getBinding().tabLayout.setVisibility(FlyerShopFragment.this.hasShops ? View.VISIBLE : View.GONE);

                FragmentActivity fragmentActivity = FlyerShopFragment.this.getActivity();
                if (fragmentActivity != null) {
                    // Makes the menu prepare again so the add-shop item follows the new hasShops.
                    fragmentActivity.invalidateOptionsMenu();
                }

                Context context = FlyerShopFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                FragmentManager childFragmentManager = FlyerShopFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

                // A fresh adapter on the child fragment manager replaces the old one on every
                // delivery, so titles and pages match the latest list.
                FlyerShopFragment.this.pagerAdapter = new FlyerShopPagerAdapter(context, childFragmentManager, flyerShops.getFlyerShops());

                ViewPager viewPager = FlyerShopFragment.this.getBinding().viewPager;
                FlyerShopPagerAdapter pagerAdapter = FlyerShopFragment.this.pagerAdapter;

                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    pagerAdapter = null;
                }
                viewPager.setAdapter(pagerAdapter);

                FlyerShopDto shopDto = FlyerShopFragment.this.requireShopDto();
                if (shopDto != null) {

                    // Page 0 is the top page, so shop i sits on page i + 1
                    int i = 0;
                    for (Object shop : flyerShops.getFlyerShops()) {
                        int page = i + 1;
                        // i turns negative only after passing Integer.MAX_VALUE items.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        // Example: shops A, B, C with B in the arguments gives i 1 and page 2. The
                        // loop does not stop at a match, so with repeated ids the last one wins.
                        if (Intrinsics.areEqual(((FlyerShopDto)shop).getId(), shopDto.getId())) {
                            FlyerShopFragment.this.getBinding().viewPager.setCurrentItem(page, true);
                        }
                        i = page;
                    }
                }
                FlyerShopFragment.this.dataLoaded = true;
            }
        }

        @Override
        public Object invoke(Object object) {
            invoke((SingleUseHolder)object);
            return Unit.INSTANCE;
        }
    }

    public FlyerShopFragment() {
        super();

        this.shopDto$delegate = LazyKt.lazy(new ShopDtoProvider());

        this.analytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsInitializer());

        Function0 parentProvider = new ParentFragmentProvider();

        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(parentProvider));

        this.lastDate = DateUtils.instance.todayString();
    }

    private final FragmentFlyerTopBinding getBinding() {
        FragmentFlyerTopBinding fragmentFlyerTopBinding = this.binding;
        Intrinsics.checkNotNull(fragmentFlyerTopBinding);
        return fragmentFlyerTopBinding;
    }

    private final FlyerShopDto requireShopDto() {
        return (FlyerShopDto)this.shopDto$delegate.getValue();
    }

    private final AnalyticsTracker requireAnalytics() {
        return (AnalyticsTracker)this.analytics$delegate.getValue();
    }

    private final FlyerViewModel requireViewModel() {
        return (FlyerViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Loads only if no list has been applied since the last forced reload.
     */
    private final void reloadIfNeeded() {
        if (!this.dataLoaded) {
            reload();
        }
    }

    /**
     * Clears reloadPending before the request; the result comes back through ShopsObserver, which
     * sets dataLoaded.
     */
    private final void reload() {
        this.reloadPending = false;
        requireViewModel().loadFlyerShops();
    }

    private final void observeFlyerShops() {
        LiveData flyerShops = requireViewModel().getFlyerShops();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Bound to the view's lifecycle owner, which is new for each view, so the call is repeated
        // from each onViewCreated.
        AddressCombiner.observe(flyerShops, viewLifecycleOwner, new ShopsObserver());
    }

    /**
     * Both dialog handlers act the same: mark the data stale and load again.
     */
    private static final void onDateReloadConfirmedOnStart(FlyerShopFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dataLoaded = false;
        this$0.reload();
    }

    private static final void onDateReloadConfirmedOnVisible(FlyerShopFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dataLoaded = false;
        this$0.reload();
    }

    private final void setupTabsAndMenu() {
        // Tab titles come from the pager adapter's getPageTitle once an adapter is set.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        // Tied to the view lifecycle at RESUMED, so the menu item appears while the view is
        // resumed and goes away when it pauses or is destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == R.id.menu_add_shop) {
                    ShopSortActivity.Companion companion = ShopSortActivity.companion;
                    FragmentActivity requireActivity = FlyerShopFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    FlyerShopFragment.this.startActivity(companion.createIntent(requireActivity));
                }

                // Only menu_add_shop is reported as handled.
                return menuItem.getItemId() == R.id.menu_add_shop;
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.menu_flyer_add_shop, menu);
                MenuItem menuItemFindItem = menu.findItem(R.id.menu_add_shop);

                // The add-shop icon is tinted gray; if the drawable cannot be loaded the item gets
                // a null icon.
                Drawable drawable = ContextCompat.getDrawable(FlyerShopFragment.this.requireContext(), R.drawable.ic_shop_add);
                if (drawable != null) {
                    int color = ContextCompat.getColor(FlyerShopFragment.this.requireContext(), R.color.msgbox_gray);
                    drawable.setTint(color);
                }

                menuItemFindItem.setIcon(drawable);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                MenuProvider.super.onPrepareMenu(menu);
                MenuItem menuItemFindItem = menu.findItem(R.id.menu_add_shop);
                // Runs again after invalidateOptionsMenu in ShopsObserver, so the item hides when
                // no shops were returned.
                menuItemFindItem.setVisible(FlyerShopFragment.this.hasShops);
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates through the fragment's getLayoutInflater() rather than the inflater argument,
        // and the container is not passed.
        this.binding = FragmentFlyerTopBinding.inflate(getLayoutInflater());

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding releases the old view; any later getBinding call throws until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        Context context;
        super.onResume();

        // Lets subscribe() receive location events. This is paired with the unregister in onPause.
        EventRelay.INSTANCE.getBus().register(this);

        // Counts a screen view on every resume, before any load decision.
        AnalyticsTracker.trackScreenView$default(requireAnalytics(), AppScreen.ZENVERA, null, 2, null);

        context = getContext();
        // Without a context the fragment is detached, and no load or dialog is attempted.
        if (context == null) {
            return;
        }

        // First visible resume: load and return, skipping the date check.
        if (this.getUserVisibleHint() == true && !dataLoaded) {
            reloadIfNeeded();
            return;
        }

        // A follow change while loaded forces a reload even if the fragment is not visible.
        if (this.reloadPending && this.dataLoaded) {
            this.dataLoaded = false;
            reload();
            return;
        }

        // Visible on a later day than lastDate: show a non-cancelable dialog whose confirm button
        // reloads. lastDate is reset right away, so the dialog is offered once per day change.
        if (getUserVisibleHint() == true && !Intrinsics.areEqual(this.lastDate, DateUtils.instance.todayString())) {
            FlyerShopFragment flyerShopFragment = this;
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setCancelable(false).setMessage(R.string.zenvera_top_date_reload).setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                FlyerShopFragment.onDateReloadConfirmedOnStart(flyerShopFragment, dialogInterface, i);
            }).show();

            lastDate = DateUtils.instance.todayString();
        }

        if (getUserVisibleHint() == true) {
            lastDate = DateUtils.instance.todayString();
        }
    }

    /**
     * Makes the same decisions as onResume, taken when the fragment becomes visible and only while
     * isStateSafe() returns true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Context context;
        FlyerShopFragment flyerShopFragment;
        super.setUserVisibleHint(isVisibleToUser);

        context = getContext();
        if (context == null) {
            return;
        }

        // Unlike onResume this does not return after a first load; reload clears reloadPending, so
        // the next step is skipped and the date check still runs.
        if (isStateSafe() == true && isVisibleToUser) {
            reloadIfNeeded();
        }

        // A pending follow change forces a reload and skips the date dialog.
        if (isStateSafe() == true && isVisibleToUser && this.reloadPending) {
            this.dataLoaded = false;
            reload();
            return;
        }

        if (isStateSafe() == true && isVisibleToUser && !Intrinsics.areEqual(this.lastDate, DateUtils.instance.todayString())) {
            flyerShopFragment = this;
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(context).setCancelable(false).setMessage(R.string.zenvera_top_date_reload).setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                FlyerShopFragment.onDateReloadConfirmedOnVisible(flyerShopFragment, dialogInterface, i);
            }).show();
        }

        if (isStateSafe() == true && isVisibleToUser) {
            // Refreshing lastDate on every visible call means the next date dialog needs a new day
            // change.
            lastDate = DateUtils.instance.todayString();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setupTabsAndMenu();

        observeFlyerShops();
    }

    @Override
    protected void onZenveraFollowStateChanged(String shopId, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        // Only marks the data stale; the reload waits for the next onResume or visibility change.
        reloadPending = true;
    }

    /**
     * Otto delivers here only while registered, between onResume and onPause.
     */
    @com.squareup.otto.Subscribe
    public final void subscribe(LocationBusEvent event) {
        Context ctx;
        Intrinsics.checkNotNullParameter(event, "event");
        // Other location event types are ignored.
        if (!Intrinsics.areEqual(event.getType(), "SUCCESS_GET_LOCATION")) {
            return;
        }

        ctx = getContext();
        if (ctx == null) {
            return;
        }

        AnalyticsTracker.Referrer referrer = new AnalyticsTracker.Referrer(ScreenName.ZENVERA_SHOP_SEARCH, "", TapAction.ZENVERA_SEARCH_BY_LOCATION, "");
        // The referrer is recorded before the area setting screen starts with the event's current
        // location.
        requireAnalytics().addReferrer(referrer);
        Intent intent = FlyerMyAreaSettingActivity.Companion.createIntentForLocation(ctx, event.getCurrentLocation());

        startActivity(intent);
    }

    public static final class FlyerShopFragmentCompanion {
        private FlyerShopFragmentCompanion() {
        }

        /**
         * Stores the shop under DATA_ARG, the key ShopDtoProvider reads; its page is selected once
         * the shop list loads.
         */
        public final FlyerShopFragment newInstance(FlyerShopDto shopDto) {
            FlyerShopFragment fragment = new FlyerShopFragment();
            Bundle args = new Bundle();
            args.putParcelable("DATA_ARG", shopDto);
            fragment.setArguments(args);
            return fragment;
        }

        public FlyerShopFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
