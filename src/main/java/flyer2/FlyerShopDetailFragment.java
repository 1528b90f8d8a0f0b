/*
 * Shows one shop's products in a grid that also carries the shop's flyers as a header. newInstance
 * stores the shop and date in the arguments, and lazy fields read them back on first use.
 * onViewCreated sets up the grid, padding, scroll listeners and observers, then calls loadData.
 * loadData asks the flyer view model for products, and the results come back through the LiveData
 * observers. The shop view model comes from the activity's store, so the selected shops and follow
 * changes in it are shared with other fragments of the same activity.
 */
package flyer2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FlyerProductPageBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.config.BaseFragment;

import util.ScreenUtils;

import java.util.List;

import app.logging.AnalyticsTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import util.once.SingleUseHolder;

import app.recycler.AutoPlayScrollListener;
import app.recycler.Refreshable;

import app.curation2.LoadMoreScrollListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity;

public final class FlyerShopDetailFragment extends BaseFragment implements Refreshable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once per fragment instance and kept across view recreation, unlike the binding.
     */
    private final Lazy adapter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FlyerProductPageBinding binding;
    private final Lazy flyerShopData;
    private final Lazy flyerViewModel;
    private GridLayoutManager layoutManager;
    private final Lazy shopRepository;
    private final Lazy shopViewModel;
    private final Lazy targetDate;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle keys used here must match the ones the lazy fields read in the constructor.
         */
        public final FlyerShopDetailFragment newInstance(FlyerShopDto flyerShopDto, String date) {
            Intrinsics.checkNotNullParameter(flyerShopDto, "data");
            Intrinsics.checkNotNullParameter(date, "date");
            FlyerShopDetailFragment flyerShopDetailFragment = new FlyerShopDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_arg_target_data", flyerShopDto);
            bundle.putString("key_arg_target_date", date);
            flyerShopDetailFragment.setArguments(bundle);
            return flyerShopDetailFragment;
        }

        private Companion() {
        }
    }

    public FlyerShopDetailFragment() {
        // requireArguments throws when no arguments are set, and checkNotNull throws when the key
        // is missing, so the fragment must be built through newInstance.
        this.flyerShopData = LazyKt.lazy(() -> {
            Parcelable parcelable = requireArguments().getParcelable("key_arg_target_data");
            Intrinsics.checkNotNull(parcelable);
            return (FlyerShopDto) parcelable;
        });
        this.targetDate = LazyKt.lazy(() -> {
            String string = requireArguments().getString("key_arg_target_date");
            Intrinsics.checkNotNull(string);
            return string;
        });
        // The adapter receives this fragment and a new ProductClickListener, so product taps go
        // out as bus events.
        this.adapter = LazyKt.lazy(() -> {
            FlyerShopDto flyerShopDto = getFlyerShopData();
            Intrinsics.checkNotNullExpressionValue(flyerShopDto, "flyerShopData");
            return new FlyerShopSectionController(flyerShopDto, this, new ProductClickListener());
        });
        // Resolved from Koin on first use, under a lock because the mode is SYNCHRONIZED.
        this.shopRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ShopDetailInjector(this, null, null));
        RequireActivityProvider requireActivityProvider = new RequireActivityProvider(this);
        // NONE does no locking, so these view models must be first read on one thread.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // Uses the activity's view model store, which gives every fragment of the activity the
        // same instance.
        this.shopViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ShopViewModelFactory(this, null, requireActivityProvider, null, null));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Uses this fragment's own store, so each fragment gets its own product list state.
        this.flyerViewModel = LazyKt.lazy(lazyThreadSafetyMode, new FlyerViewModelFactory(this, null, fragmentProvider, null, null));
    }

    private final void resetBottomPadding() {
        // Sets all four sides to zero, which also undoes the phone padding set in onViewCreated.
        getBinding().recyclerView.setPadding(0, 0, 0, 0);
    }

    private final FlyerShopSectionController getAdapter() {
        return (FlyerShopSectionController) this.adapter.getValue();
    }

    /**
     * Valid only between onCreateView and onDestroyView, which nulls the binding.
     */
    private final FlyerProductPageBinding getBinding() {
        FlyerProductPageBinding flyerProductPageBinding = this.binding;
        Intrinsics.checkNotNull(flyerProductPageBinding);
        return flyerProductPageBinding;
    }

    private final FlyerViewModel2 getFlyerViewModel() {
        return (FlyerViewModel2) this.flyerViewModel.getValue();
    }

    private final AnalyticsTracker getShopRepository() {
        return (AnalyticsTracker) this.shopRepository.getValue();
    }

    private final FlyerShopViewModel getShopViewModel() {
        return (FlyerShopViewModel) this.shopViewModel.getValue();
    }

    /**
     * Called for the first load and on each swipe refresh. The adapter is cleared before the
     * request, so old rows vanish until the products observer renders the new ones.
     */
    private final void loadData() {
        updatePaddingForFollowButton();
        getAdapter().clearAll();
        FlyerViewModel2 flyerViewModel2 = getFlyerViewModel();
        String id = getFlyerShopData().getId();
        String date = getTargetDate();
        Intrinsics.checkNotNullExpressionValue(date, "date");
        flyerViewModel2.loadProducts(id, date);
    }

    private final void updatePaddingForFollowButton() {
        // Adds bottom room only when hosted by FlyerShopDetailActivity and the shop is not
        // followed; otherwise it leaves the current padding unchanged.
        if ((getContext() instanceof FlyerShopDetailActivity) && !getFlyerShopData().isFollowed()) {
            float dimension = getResources().getDimension(R.dimen.zenvera_shop_detail_margin_for_follow_button_size);
            getBinding().recyclerView.setPadding(0, 0, 0, (int) dimension);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater, not the parameter, and does not attach to the
        // container.
        this.binding = FlyerProductPageBinding.inflate(getLayoutInflater());
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any getBinding call after this throws until the view is created again.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = getContext();
        // With no context, none of the setup runs, including the first loadData.
        if (context != null) {
            getBinding().swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
            getBinding().swipeRefresh.setOnRefreshListener(() -> loadData());
            final IntRef spanCount = new IntRef();
            // Phones get 2 spans, tablets in portrait 3 and tablets in landscape 5. The count sits
            // in an IntRef so the span lookup below can read it.
            spanCount.element = 2;
            if (ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context)) {
                spanCount.element = 5;
            } else if (ScreenUtils.isTablet(context) && !ScreenUtils.isLandscape(context)) {
                spanCount.element = 3;
            }
            this.layoutManager = new GridLayoutManager(context, spanCount.element);
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Every item takes a full row.
                @Override
                public int getSpanSize(int position) {
                    // This call fails with an exception if the adapter returns null for the
                    // position.
                    Intrinsics.checkNotNullExpressionValue(getAdapter().getItem(position), "adapter.getItem(position)");
                    return spanCount.element;
                }
            });
            getBinding().recyclerView.setLayoutManager(this.layoutManager);
            getBinding().recyclerView.setAdapter(getAdapter());
            // Adds the spacing decoration only when none is present, so it is never added twice.
            if (getBinding().recyclerView.getItemDecorationCount() == 0) {
                RecyclerView recyclerView = getBinding().recyclerView;
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                recyclerView.addItemDecoration(new SectionSpacingDecoration(resources, R.dimen.spacing_16dp));
            }
            // Stops multi-touch gestures from being split across several child views.
            getBinding().recyclerView.setMotionEventSplittingEnabled(false);
            getBinding().recyclerView.addOnScrollListener(new AutoPlayScrollListener(this.layoutManager));
            getBinding().recyclerView.addOnScrollListener(new LoadMoreScrollListener(this.layoutManager) {
                @Override
                public void onLoadMore() {
                    // More products arrive through the same products observer that loadData feeds.
                    getFlyerViewModel().loadMoreProducts();
                }
            });
            if (!ScreenUtils.isTablet(context) && (getActivity() instanceof FlyerShopDetailActivity)) {
                // The dimensions in pixels are divided by density; for example, a 12 px dimension
                // at density 3 gives 4 px of padding.
                int dimension = (int) (context.getResources().getDimension(R.dimen.spacing_4dp) / context.getResources().getDisplayMetrics().density);
                getBinding().recyclerView.setPadding(dimension, dimension, dimension, (int) (context.getResources().getDimension(R.dimen.spacing_16dp) / context.getResources().getDisplayMetrics().density));
            }
            getShopViewModel().getSelectedShopIdsLiveData().observe(getViewLifecycleOwner(), value -> {
                List selectedShopIds = (List) value;
                // The list contents are not read; this shop's membership is checked through the
                // companion's isShopSelected.
                if (selectedShopIds == null) {
                    return;
                }
                if (FlyerShopViewModel.Companion.isShopSelected(getFlyerShopData().getId())) {
                    getAdapter().refreshEmptyState(getFlyerShopData().getId());
                }
            });
            getShopViewModel().getFollowChanges().observe(getViewLifecycleOwner(), new FunctionObserver(value -> {
                Pair pair = (Pair) value;
                if (pair != null) {
                    String shopId = (String) pair.getFirst();
                    // The pair is (shop id, followed). When this shop becomes followed, the
                    // padding for the follow button is removed.
                    if ((Boolean) pair.getSecond() && Intrinsics.areEqual(getFlyerShopData().getId(), shopId)) {
                        resetBottomPadding();
                    }
                }
                return Unit.INSTANCE;
            }));
            // Loading flags are turned into show or hide progress events by LoadingStateHandler.
            getFlyerViewModel().getLoading().observe(getViewLifecycleOwner(), new FunctionObserver(LoadingStateHandler.INSTANCE));
            getFlyerViewModel().getProducts().observe(getViewLifecycleOwner(), new FunctionObserver(value -> {
                SingleUseHolder holder = (SingleUseHolder) value;
                if (holder != null) {
                    // takeOnce lets each emission be handled only one time. The pair holds the
                    // product list and whether more pages remain.
                    Pair pair = (Pair) holder.takeOnce();
                    if (pair != null) {
                        List products = (List) pair.getFirst();
                        boolean hasMore = (Boolean) pair.getSecond();
                        // The "more pages" flag is passed to the adapter as its notify-on-follow
                        // setting before the products are rendered.
                        getAdapter().setNotifyOnFollow(hasMore);
                        getAdapter().renderProducts(products);
                        // An empty result for a shop that is already selected adds it to the shop
                        // view model's selection again.
                        if (products.isEmpty() && FlyerShopViewModel.Companion.isShopSelected(getFlyerShopData().getId())) {
                            getShopViewModel().addSelectedShop(getFlyerShopData().getId());
                        }
                        // Stops the swipe spinner once products arrive after a pull to refresh.
                        if (getBinding().swipeRefresh.isRefreshing()) {
                            getBinding().swipeRefresh.setRefreshing(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }));
            // Only a non-empty list is appended, but scrollToPosition(0) runs whenever a list arrives, even an
            // empty one.
            getFlyerViewModel().getFlyers3().observe(getViewLifecycleOwner(), new FunctionObserver(value -> {
                SingleUseHolder holder = (SingleUseHolder) value;
                if (holder != null) {
                    List flyers = (List) holder.takeOnce();
                    if (flyers != null) {
                        if (!flyers.isEmpty()) {
                            getAdapter().addHeader(flyers);
                        }
                        getBinding().recyclerView.scrollToPosition(0);
                    }
                }
                return Unit.INSTANCE;
            }));
            // Runs only after every observer is attached.
            loadData();
        }
    }

    @Override
    public void refresh() {
        // Sends a tracking event for this shop's id and chain name, then adds the shop to the
        // shared selection.
        getShopRepository().trackTappedFlyerRequest(getFlyerShopData().getId(), getFlyerShopData().getChainName());
        getShopViewModel().addSelectedShop(getFlyerShopData().getId());
    }

    @Override
    protected void onZenveraFollowStateChanged(String shopId, boolean followed) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        // The adapter is updated for any shop id; the local shop object is changed only when the
        // id matches. The next loadData reads that followed flag to decide the bottom padding.
        getAdapter().updateFollowState(shopId, followed);
        if (Intrinsics.areEqual(getFlyerShopData().getId(), shopId)) {
            getFlyerShopData().setFollowed(followed);
        }
    }

    private final FlyerShopDto getFlyerShopData() {
        return (FlyerShopDto) this.flyerShopData.getValue();
    }

    private final String getTargetDate() {
        return (String) this.targetDate.getValue();
    }
}
