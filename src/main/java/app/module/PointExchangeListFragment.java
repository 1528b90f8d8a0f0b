/*
 * Shows the point-exchange list in a grid and wires it to its view model. Three dependencies are
 * resolved lazily from Koin on first use. onCreateView builds the adapter and grid, then observes
 * the view model's LiveData streams for the view's lifetime: point and product updates feed the
 * adapter, a change flag rebuilds the list, product clicks go to the router's openPointProducts,
 * and messages show as a Snackbar. Data is loaded once per created view and refreshed on every
 * resume.
 */
package app.module;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.BaseFragment;
import app.binding4.RecyclerBinding;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import util.ScreenUtils;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.AppRouter;
import util.once.SingleUseHolder;
import tv.every.delishkitchen.core.model.point.PointDto;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class PointExchangeListFragment extends BaseFragment {
    public static final Companion companion = new Companion(null);
    private final Lazy pointViewModel$delegate;
    private final Lazy viewModel$delegate;
    private final Lazy analytics$delegate;
    private RecyclerBinding binding;
    private PointExchangeListAdapter adapter;

    public PointExchangeListFragment() {
        // SYNCHRONIZED makes each resolution happen at most once, even if the value is first
        // touched from several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        pointViewModel$delegate = LazyKt.lazy(mode, new PointViewModelInitializer(this, null, null));
        viewModel$delegate = LazyKt.lazy(mode, new ExchangeViewModelInitializer(this, null, null));
        analytics$delegate = LazyKt.lazy(mode, new AnalyticsInitializer(this, null, null));
    }

    /**
     * Returns the router resolved through PointViewModelInitializer; this fragment uses it only
     * for openPointProducts.
     */
    private final AppRouter getPointViewModel() {
        return (AppRouter) pointViewModel$delegate.getValue();
    }

    private final ServiceViewModel getViewModel() {
        return (ServiceViewModel) viewModel$delegate.getValue();
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) analytics$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBinding binding = RecyclerBinding.inflate(inflater, container, false);
        this.binding = binding;
        Context context = getContext();
        // Without a context nothing is wired or loaded, and the empty root is returned.
        if (context != null) {
            // The view model doubles as the adapter's listener for the section and product rows.
            adapter = new PointExchangeListAdapter(getViewModel());
            int spanCount;
            // The grid uses 4 columns on a landscape tablet, 3 on other tablets and 2 elsewhere.
            if (ScreenUtils.isTablet(context) && ScreenUtils.isLandscape(context)) {
                spanCount = 4;
            } else if (ScreenUtils.isTablet(context)) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            int fullSpan = spanCount;
            // Products take one column, every other item spans the whole row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns, each product cell takes 1 span, so three products fit per
                    // row, while the summary, headings and footer take all 3.
                    return adapter.getItemViewType(position) == PointProductsDto.Companion.hashCode() ? 1 : fullSpan;
                }
            });
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            // Observers use the view lifecycle owner, so they are removed along with the view and
            // a recreated view does not leave earlier observers behind.
            getViewModel().getItemsChanged().observe(getViewLifecycleOwner(),
                    new FunctionObserver((Function1<Boolean, Unit>) changed -> {
                        if (changed == null) {
                            return Unit.INSTANCE;
                        }
                        // The flag's value is ignored; any non-null emission rebuilds the list
                        // from the stored header and products.
                        adapter.submitItems();
                        return Unit.INSTANCE;
                    }));
            getViewModel().getPoint().observe(getViewLifecycleOwner(),
                    new FunctionObserver((Function1<PointDto, Unit>) point -> {
                        if (point == null) {
                            return Unit.INSTANCE;
                        }
                        adapter.setHeader(point);
                        return Unit.INSTANCE;
                    }));
            getViewModel().getProducts().observe(getViewLifecycleOwner(),
                    new FunctionObserver((Function1<List, Unit>) products -> {
                        if (products == null) {
                            return Unit.INSTANCE;
                        }
                        adapter.setProducts(products);
                        return Unit.INSTANCE;
                    }));
            getViewModel().getProductClickEvent().observe(getViewLifecycleOwner(),
                    new FunctionObserver((Function1<PointProductsDto, Unit>) product -> {
                        if (product == null) {
                            return Unit.INSTANCE;
                        }
                        getPointViewModel().openPointProducts(context, product);
                        return Unit.INSTANCE;
                    }));
            getViewModel().getMessageEvent().observe(getViewLifecycleOwner(),
                    new FunctionObserver((Function1<SingleUseHolder, Unit>) event -> {
                        if (event == null) {
                            return Unit.INSTANCE;
                        }
                        // A null result from takeOnce means there is nothing to show.
                        String message = (String) event.takeOnce();
                        if (message != null) {
                            View view = getView();
                            // This throws if the view is gone; LiveData delivers only while the
                            // view lifecycle is at least started, and the view exists then.
                            Intrinsics.checkNotNull(view);
                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                        }
                        return Unit.INSTANCE;
                    }));
            // Called once per created view; onResume also calls refresh, so a first display runs
            // both.
            getViewModel().load();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().refresh();
        // Records a view of the point-exchange screen on each resume, leaving the optional
        // argument at its default.
        AnalyticsTracker.trackScreenView$default(getAnalytics(), AppScreen.POINT_EXCHANGE, null, 2, null);
    }

    public static final class Companion {

        private Companion() {
        }

        public final PointExchangeListFragment create() {
            return new PointExchangeListFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
