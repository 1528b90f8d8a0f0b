/*
 * Shows the detail of one point product. Factory.newInstance puts the product in the arguments
 * Bundle, the fragment reads it back lazily, and it fills a RecyclerView of detail sections. On
 * view creation the fragment observes the view model's loading flag to toggle a progress bar, then
 * asks the view model for an exchange URL for the product's id and type. While resumed it is
 * registered on the event bus. Caution-link and exchange events open their URL through an
 * ACTION_VIEW intent.
 */
package app.point;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.event.StringBusEvent;

import com.squareup.otto.Subscribe;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import util.once.SingleUseHolder;

import org.jetbrains.annotations.NotNull;

import app.binding.FragmentPointExchangeDetailBinding;

import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class PointProductDetailFragment extends BaseFragment {
    /**
     * Callers create instances through Companion.newInstance, which sets the product argument.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragmentPointExchangeDetailBinding binding;
    @NotNull
    private final Lazy pointProductsData$delegate = LazyKt.lazy(new ProductsDataProvider());
    @NotNull
    private final Lazy exchangeViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjectInitializer(this,null,null));
    @NotNull
    private final Lazy productViewModel$delegate;

    public PointProductDetailFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE skips locking, so first access must not race across threads. FragmentSupplier
        // returns this fragment as the owner, so the view model lives in this fragment's own
        // store.
        this.productViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(this, null, fragmentSupplier, null, null));
    }

    private final FragmentPointExchangeDetailBinding getBinding() {
        FragmentPointExchangeDetailBinding fragmentPointExchangeDetailBinding = this.binding;
        Intrinsics.checkNotNull(fragmentPointExchangeDetailBinding);
        return fragmentPointExchangeDetailBinding;
    }

    private final AnalyticsTracker getExchangeViewModel() {
        return (AnalyticsTracker)this.exchangeViewModel$delegate.getValue();
    }

    private final PointProductsDto getPointProductsData() {
        return (PointProductsDto)this.pointProductsData$delegate.getValue();
    }

    private final PointExchangeViewModel getProductViewModel() {
        return (PointExchangeViewModel)this.productViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater and no parent, ignoring the inflater and container
        // arguments.
        this.binding = FragmentPointExchangeDetailBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment outlives its view.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRelay.INSTANCE.getBus().register(this);
        // Runs on every resume, not only the first display, so one screen view is logged per
        // resume.
        AnalyticsTracker.trackScreenView$default(this.getExchangeViewModel(), AppScreen.POINT_EXCHANGE_DETAIL, null, 2, null);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentPointExchangeDetailBinding binding = this.getBinding();
        PointProductsDto pointProductsData = this.getPointProductsData();
        Intrinsics.checkNotNullExpressionValue(pointProductsData, "pointProductsData");
        binding.recyclerView.setAdapter(new PointProductsAdapter(pointProductsData));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, before
        // getBinding would throw.
        this.getProductViewModel().isLoading().observe(this.getViewLifecycleOwner(), new FunctionObserver(new LoadingObserver()));
        // Each new view requests the URL again; the result lands in getExchangeUrlLiveData, which
        // subscribeExchange reads.
        this.getProductViewModel().requestExchangeUrl(this.getPointProductsData().getId(), this.getPointProductsData().getType());
    }

    @Subscribe
    public final void subscribeCautionLink(@NotNull StringBusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "POINT_TOUCH_CAUTION_LINK")) {
            return;
        }
        if (!this.isStateSafe()) {
            return;
        }
        if (event.getText().length() == 0) {
            return;
        }
        Uri uri = Uri.parse(event.getText());
        this.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    @Subscribe
    public final void subscribeExchange(@NotNull FlyerViewerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event.getType(), "POINT_TOUCH_EXCHANGE_MONEY")) {
            return;
        }
        String url = (String) this.getProductViewModel().getExchangeUrlLiveData().getValue();
        if (url == null) {
            return;
        }
        if (!this.isStateSafe()) {
            return;
        }
        if (url.length() == 0) {
            return;
        }
        Uri uri = Uri.parse(url);
        this.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PointProductDetailFragment newInstance(@NotNull PointProductsDto data) {
            Intrinsics.checkNotNullParameter(data, "data");
            PointProductDetailFragment pointProductDetailFragment = new PointProductDetailFragment();
            Bundle bundle = new Bundle();
            // The key must match the one ProductsDataProvider reads back.
            bundle.putParcelable("POINT_PRODUCT_DATA_ARG", data);
            pointProductDetailFragment.setArguments(bundle);
            return pointProductDetailFragment;
        }
    }

    /**
     * Shows the progress bar when the held value is true and hides it when the value is false.
     */
    private final class LoadingObserver extends Lambda implements Function1 {
        LoadingObserver() {
            super(1);
        }

        public final void invoke(SingleUseHolder holder) {
            if (holder == null) {
                return;
            }
            Boolean visible = (Boolean)holder.takeOnce();
            if (visible == null) {
                return;
            }
            // A null holder or a null from takeOnce leaves visibility
            // unchanged.
            getBinding().loadingProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((SingleUseHolder)object);
            return Unit.INSTANCE;
        }
    }

    private final class ProductsDataProvider extends Lambda implements Function0 {
        ProductsDataProvider() {
            super(0);
        }

        @Override
        public PointProductsDto invoke() {
            Parcelable parcelable = PointProductDetailFragment.this.requireArguments().getParcelable("POINT_PRODUCT_DATA_ARG");
            Intrinsics.checkNotNull(parcelable);
            return (PointProductsDto) parcelable;
        }
    }
}
