/*
 * Shows a shop's info by hosting DealsShopInfoFragment and turning the view model's events into
 * navigation. After inflating the layout, onCreate wires the close button to finish and commits
 * the fragment. It then subscribes to three event streams: flyer-viewer events start
 * DealsFlyerViewerActivity, product events route to a flyer product, and URL events route to a web
 * view. The two routing observers go through getRouter, so the public router field must be
 * assigned before any of those events arrives.
 */
package tv.every.delishkitchen.features.deals.ui.home.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import databinding.ActivityDealsShopInfoBinding;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.Pair;

import java.util.List;

import util.FlowObserverKt;

import navigation.AppRouter;

import kotlin.jvm.functions.Function1;

import shopinfo.DealsShopInfoViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.features.deals.ui.flyer.DealsFlyerViewerActivity;

public final class DealsShopInfoActivity extends DealsShopInfoBaseActivity {
    /**
     * Receives a (String, String, List) triple and passes the three values to the flyer viewer
     * intent in that same order.
     */
    private final class FlyerViewerObserver extends Lambda implements Function1 {
        public FlyerViewerObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.handle(((kotlin.Triple) value));
            return Unit.INSTANCE;
        }

        public final void handle(kotlin.Triple triple) {
            Intrinsics.checkNotNullParameter(triple, "<name for destructuring parameter 0>");
            String first = (String) triple.getFirst();
            String second = (String) triple.getSecond();
            List list = (List) triple.getThird();
            Context context = DealsShopInfoActivity.this;
            // Starts the viewer on top of this activity, which stays in the back stack.
            context.startActivity(DealsFlyerViewerActivity.companion.createIntent(context, first, second, list));
        }
    }

    private final class ShopProductObserver extends Lambda implements Function1 {
        public ShopProductObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.handle(((Pair) value));
            return Unit.INSTANCE;
        }

        public final void handle(Pair pair) {
            Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            // The pair arrives as (shop, product), but routeToFlyerProduct takes the product before
            // the shop.
            FlyerShopDto flyerShop = (FlyerShopDto) pair.getFirst();
            FlyerProductDto flyerProduct = (FlyerProductDto) pair.getSecond();
            // Mask 8 leaves the fourth argument (after context, product and shop) at its default,
            // so the false passed here is not used.
            AppRouter.DefaultImpls.routeToFlyerProduct$default(DealsShopInfoActivity.this.getRouter(), DealsShopInfoActivity.this, flyerProduct, flyerShop, false, 8, null);
        }
    }

    private final class UrlObserver extends Lambda implements Function1 {
        public UrlObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.handle(((String) value));
            return Unit.INSTANCE;
        }

        /**
         * The non-null check means a null URL event throws here instead of reaching the router.
         */
        public final void handle(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Mask 4 leaves the argument after url (the page title) at its default.
            AppRouter.DefaultImpls.routeToWebView$default(DealsShopInfoActivity.this.getRouter(), DealsShopInfoActivity.this, url, null, 4, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the shop under "key_extra_flyer_shop"; whatever reads the shop on the other side
         * must use this same key.
         */
        public final Intent createIntent(Context context, FlyerShopDto flyerShop) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(flyerShop, "flyerShop");
            Intent intent = new Intent(context, DealsShopInfoActivity.class);
            intent.putExtra("key_extra_flyer_shop", flyerShop);
            return intent;
        }
    }

    private ActivityDealsShopInfoBinding binding;
    private final Lazy viewModel;
    /**
     * Public and unset by this class; getRouter throws UninitializedPropertyAccessException until
     * something assigns it.
     */
    public AppRouter router;
    public static final Companion companion;

    static {
        companion = new Companion();
    }

    /**
     * Same lazy view model setup as the other screens: activity store, default factory, and
     * default creation extras, since the extras producer is null.
     */
    public DealsShopInfoActivity() {
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(null, this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DealsShopInfoViewModel.class), storeProvider, factoryProvider, extrasProvider);
    }

    private final DealsShopInfoViewModel getViewModel() {
        return (DealsShopInfoViewModel) this.viewModel.getValue();
    }

    /**
     * Static target of the close button's click lambda; it ignores the view and just ends the
     * activity.
     */
    private static final void onCloseClick(DealsShopInfoActivity dealsShopInfoActivity, View view) {
        dealsShopInfoActivity.finish();
    }

    /**
     * Returns the router once assigned; otherwise it throws, so the return null is never reached.
     */
    public final AppRouter getRouter() {
        AppRouter dealsReceiptRouter = this.router;
        if(dealsReceiptRouter != null) {
            return dealsReceiptRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDealsShopInfoBinding inflated = ActivityDealsShopInfoBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if(inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        this.setContentView(inflated.getRoot());
        ActivityDealsShopInfoBinding closeBinding = this.binding;
        if(closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }

        // Attached after setContentView so the button belongs to the view now shown.
        closeBinding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ActivityDealsShopInfoBinding containerBinding = this.binding;
        if(containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            containerBinding = null;
        }

        // Runs on every onCreate, so on recreation a new fragment instance replaces any restored
        // one in the container.
        transaction.replace(containerBinding.container.getId(), DealsShopInfoFragment.Companion.newInstance());
        transaction.commit();
        // This is the first getViewModel call in onCreate, so the view model is created here if it
        // does not exist yet. Each observer is tied to this activity as lifecycle owner.
        DealsShopInfoActivity.FlyerViewerObserver dealsShopInfoActivity$observe$1 = this.new FlyerViewerObserver();
        FlowObserverKt.observe(this.getViewModel().getShowFlyerViewerEvent(), this, dealsShopInfoActivity$observe$1);
        DealsShopInfoActivity.ShopProductObserver dealsShopInfoActivity$observe$2 = this.new ShopProductObserver();
        FlowObserverKt.observe(this.getViewModel().getShowFlyerProductEvent(), this, dealsShopInfoActivity$observe$2);
        DealsShopInfoActivity.UrlObserver dealsShopInfoActivity$observe$3 = this.new UrlObserver();
        FlowObserverKt.observe(this.getViewModel().getOpenUrlEvent(), this, dealsShopInfoActivity$observe$3);
    }
}
