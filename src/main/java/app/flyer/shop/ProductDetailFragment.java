/*
 * Shows one flyer product for a shop: a recipe list fed by a paged LiveData, a find-shop link that
 * depends on the follow state, and navigation to recipes, shop detail and a support mail. The
 * product, shop and footer flag are read lazily from the arguments Bundle that
 * Companion.newInstance sets, and the Koin-resolved view model receives them through
 * ViewModelArgs. onViewCreated wires four LiveData streams to inner observers wrapped in
 * FunctionObserver, and three of them deliver SingleUseHolder requests that route to openRecipe,
 * sendInquiryMail and openShopDetail. Bus events are handled only between onStart and onStop,
 * while the fragment is registered.
 */
package app.flyer.shop;

import app.menu.ScreenName;
import app.menu.TapAction;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import app.core.SupportInfoProvider;

import app.binding.ZenveraProductTabletBinding;

import org.koin.core.parameter.ParametersHolder;

import java.util.Arrays;
import java.util.List;

import com.squareup.otto.Subscribe;

import util.once.SingleUseHolder;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.event.RecipesBusEvent;
import app.event.StringBusEvent;

import app.util.RecipeViewerLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.extension.FragmentLayoutInflater;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.logging.AnalyticsTracker;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.ui.flyer.FlyerShopDetailActivity;
import tv.every.delishkitchen.ui.flyer.search.SearchShopTopActivity;

import app.config.AppConfig;
import app.config.BaseFragment;

import navigation.AppRouter;

public final class ProductDetailFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onViewCreated; RecipeListObserver throws if it fires while this is still null.
     */
    private FlyerRecipeAdapterHolder adapter;
    /**
     * Assigned in onCreateView; each later read throws an uninitialized-property error while it is
     * null.
     */
    private ZenveraProductTabletBinding binding;
    /**
     * The three argument holders read the Bundle only on their first getValue. They need the
     * arguments set by newInstance, and requireArguments throws if they are read earlier.
     */
    private final Lazy productLazy;
    private final Lazy shopLazy;
    private final Lazy footerFlagLazy;
    /**
     * Unsynchronized lazy, first read in onViewCreated; its initializer pulls the product, shop
     * and footer flag through ViewModelArgs.
     */
    private final Lazy productViewModel;
    /**
     * The analytics and router holders use synchronized lazies around Koin lookups scoped to this
     * fragment.
     */
    private final Lazy analyticsViewModel;
    private final Lazy actionViewModel;

    /**
     * Only wraps initializers, so no Bundle read or Koin lookup runs during construction, before
     * arguments are attached.
     */
    public ProductDetailFragment() {
        ProductArgument productArgument = new ProductArgument();
        Lazy lazy = LazyKt.lazy(productArgument);
        this.productLazy = lazy;
        ShopArgument shopArgument = new ShopArgument();
        lazy = LazyKt.lazy(shopArgument);
        this.shopLazy = lazy;
        FooterArgument footerArgument = new FooterArgument();
        lazy = LazyKt.lazy(footerArgument);
        this.footerFlagLazy = lazy;
        ViewModelArgs argsFactory = new ViewModelArgs();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The fragment serves as its own ViewModelStoreOwner via FragmentProvider; with no
        // qualifier and no extras supplier, the fragment's default creation extras are used.
        ProductViewModelProvider initializer = new ProductViewModelProvider(this, null, fragmentProvider, null, argsFactory);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        this.productViewModel = lazy;
        AnalyticsViewModelProvider analyticsInitializer = new AnalyticsViewModelProvider(this, null, null);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, analyticsInitializer);
        this.analyticsViewModel = lazy;
        ActionViewModelProvider actionInitializer = new ActionViewModelProvider(this, null, null);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, actionInitializer);
        this.actionViewModel = lazy;
    }

    /**
     * The cast Boolean is never null, since getBoolean returns false for a missing key.
     */
    private final boolean isFooterShown() {
        return (Boolean) this.footerFlagLazy.getValue();
    }

    private final FlyerProductDto getProduct() {
        return (FlyerProductDto) this.productLazy.getValue();
    }

    private final FlyerShopDto getShop() {
        return (FlyerShopDto) this.shopLazy.getValue();
    }

    private final FlyerProductViewModel getProductViewModel() {
        return (FlyerProductViewModel) this.productViewModel.getValue();
    }

    private final AppRouter getActionViewModel() {
        return (AppRouter) this.actionViewModel.getValue();
    }

    private final AnalyticsTracker getAnalyticsViewModel() {
        return (AnalyticsTracker) this.analyticsViewModel.getValue();
    }

    /**
     * Records a recipe-tap referrer named after the product, then asks AppRouter to open the list
     * at index; a detached fragment without a context does nothing. Unlike the RecipesBusEvent
     * handler, this passes the full list and does not check recipe state.
     */
    private final void openRecipe(List recipes, int index) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        getAnalyticsViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_PRODUCT, getProduct().getName(), TapAction.TAP_RECIPE, ""));
        getActionViewModel().routeToRecipes(context, recipes, index, false);
    }

    /**
     * Records a shop-page referrer, then starts the shop detail activity for the argument shop;
     * without a context it returns early.
     */
    private final void openShopDetail() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        getAnalyticsViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_PRODUCT, getProduct().getName(), TapAction.ZENVERA_TAP_SHOP_PAGE, ""));
        FlyerShopDetailActivity.Companion companion = FlyerShopDetailActivity.companion;
        FlyerShopDto shop = getShop();
        Intrinsics.checkNotNullExpressionValue(shop, "shop");
        startActivity(companion.createIntent(context, shop));
    }

    /**
     * Builds a support mail only for the exact text "contact"; any other text, or no attached
     * activity, does nothing.
     */
    private final void sendInquiryMail(String message) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (Intrinsics.areEqual(message, "contact")) {
            // SENDTO with a mailto URI targets mail apps; the recipient list and subject travel as
            // extras.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SENDTO");
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@help.example"});
            intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.mail_zenvera_inquiry_title));
            SupportInfoProvider supportInfoProvider = SupportInfoProvider.INSTANCE;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String formatPattern = "%s　%s";
            // The chain name and shop name are formatted into one label, chain first, and
            // loadFlyerText turns it, with the activity, into the mail body.
            Object[] args = new Object[]{getShop().getChainName(), getShop().getName()};
            String format = String.format(formatPattern, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            String flyerText = supportInfoProvider.loadFlyerText(activity, format);
            intent.putExtra("android.intent.extra.TEXT", flyerText);
            startActivity(intent);
        }
    }

    /**
     * Click handler of the find-shop text; opens the shop search screen with a null second
     * argument.
     */
    private static final void openSearchShop(ProductDetailFragment productDetailFragment, Context context, View view) {
        Intrinsics.checkNotNullParameter(productDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        productDetailFragment.startActivity(SearchShopTopActivity.IntentFactory.createIntent(context, null));
    }

    /**
     * Negative-button handler of the unavailable-recipe dialog. The refs carry the list and index
     * after the bus handler has windowed them, so the index points into the same list the dialog
     * was shown for.
     */
    private static final void showRecipeStatusDialog(Ref.ObjectRef objectRef, Ref.IntRef intRef, ProductDetailFragment productDetailFragment, Context context, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(objectRef, "$recipes");
        Intrinsics.checkNotNullParameter(intRef, "$index");
        Intrinsics.checkNotNullParameter(productDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // A deleted recipe opens the service contact page with the deleted-recipe title; any other
        // state opens the maintenance page with its title, both in the router's web view.
        if (((RecipeDto) ((List) objectRef.element).get(intRef.element)).isStateDelete()) {
            AppRouter actionViewModel = productDetailFragment.getActionViewModel();
            AppConfig.Companion appInstance = AppConfig.INSTANCE;
            String zendeskServiceContactUrl = appInstance.getZendeskServiceContactUrl();
            String string = productDetailFragment.getResources().getString(R.string.about_recipe_deleted);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.about_recipe_deleted)");
            actionViewModel.routeToWebView(context, zendeskServiceContactUrl, string);
        } else {
            AppRouter actionViewModel = productDetailFragment.getActionViewModel();
            AppConfig.Companion appInstance = AppConfig.INSTANCE;
            String healthcareQuantityChangeUrl = appInstance.getRecipeMaintenanceUrl();
            String string = productDetailFragment.getResources().getString(R.string.about_recipe_maintenance);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…about_recipe_maintenance)");
            actionViewModel.routeToWebView(context, healthcareQuantityChangeUrl, string);
        }
    }

    /**
     * Static bridges through which the inner observer and argument classes reach private members;
     * they add no logic.
     */
    public static final FlyerRecipeAdapterHolder getAdapter(ProductDetailFragment fragment) {
        return fragment.adapter;
    }

    public static final FlyerProductDto getProductOf(ProductDetailFragment fragment) {
        return fragment.getProduct();
    }

    public static final FlyerShopDto getShopOf(ProductDetailFragment fragment) {
        return fragment.getShop();
    }

    public static final boolean isFooterShownOf(ProductDetailFragment fragment) {
        return fragment.isFooterShown();
    }

    public static final void openRecipeOf(ProductDetailFragment fragment, List recipes, int index) {
        fragment.openRecipe(recipes, index);
    }

    public static final void handleInquiryRequest(ProductDetailFragment fragment, String message) {
        fragment.sendInquiryMail(message);
    }

    public static final void handleShopDetailRequest(ProductDetailFragment fragment) {
        fragment.openShopDetail();
    }

    /**
     * The FragmentLayoutInflater result is used only as a null test: a null result is returned as
     * is, so no binding is set, and the framework then skips onViewCreated. Otherwise the returned
     * view is the root of a separate binding inflated from the inflater, which becomes
     * this.binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View view = FragmentLayoutInflater.inflate(this, R.layout.fragment_zenvera_product_tablet, layoutInflater, viewGroup);

        if (view == null) {
            return view;
        }

        ZenveraProductTabletBinding zenveraProductTabletBinding = ZenveraProductTabletBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(zenveraProductTabletBinding, "inflate(inflater)");

        this.binding = zenveraProductTabletBinding;

        if (zenveraProductTabletBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zenveraProductTabletBinding = null;
        }

        return (View) zenveraProductTabletBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Bus handlers receive events only while started, and this register call must stay paired
        // with the unregister in onStop.
        EventRelay.INSTANCE.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregistering here stops event delivery to a stopped fragment, balancing the register in
        // onStart.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);
        // Without a context nothing below runs, which leaves the adapter unset and attaches no
        // observers.
        Context context = getContext();

        if (context == null) {
            return;
        }

        // A followed shop hides the find-shop link, and an unfollowed one shows it and wires a tap
        // to shop search. Both branches set visibility explicitly instead of relying on the
        // layout's default.
        if (getShop().isFollowed()) {
            ZenveraProductTabletBinding zenveraProductTabletBinding = this.binding;
            if (zenveraProductTabletBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                zenveraProductTabletBinding = null;
            }

            zenveraProductTabletBinding.findShopText.setVisibility(View.GONE);
        } else {
            ZenveraProductTabletBinding zenveraProductTabletBinding = this.binding;

            if (zenveraProductTabletBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                zenveraProductTabletBinding = null;
            }

            zenveraProductTabletBinding.findShopText.setVisibility(View.VISIBLE);

            ZenveraProductTabletBinding zenveraProductTabletBinding1 = this.binding;
            if (zenveraProductTabletBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                zenveraProductTabletBinding1 = null;
            }

            zenveraProductTabletBinding1.findShopText.setOnClickListener(value -> openSearchShop(ProductDetailFragment.this, context, value));
        }
        // A new adapter for each view, created before the observers below so that
        // RecipeListObserver finds it set.
        this.adapter = new FlyerRecipeAdapterHolder();
        ZenveraProductTabletBinding zenveraProductTabletBinding2 = this.binding;
        if (zenveraProductTabletBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zenveraProductTabletBinding2 = null;
        }

        RecyclerView recyclerView = zenveraProductTabletBinding2.recyclerView;

        FlyerRecipeAdapterHolder adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            adapter = null;
        }

        recyclerView.setAdapter(adapter);
        ZenveraProductTabletBinding zenveraProductTabletBinding4 = this.binding;

        if (zenveraProductTabletBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zenveraProductTabletBinding4 = null;
        }

        // A vertical list that uses the activity as its context.
        zenveraProductTabletBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Logs a product view each time the view is created, so recreating the view, for example
        // on return from the back stack, logs it again.
        AnalyticsTracker analyticsViewModel = getAnalyticsViewModel();

        FlyerProductDto product = getProduct();
        Intrinsics.checkNotNullExpressionValue(product, "product");

        FlyerShopDto shop = getShop();
        Intrinsics.checkNotNullExpressionValue(shop, "shop");
        analyticsViewModel.trackFlyerViewedProduct(product, shop);
        // All four streams use the view lifecycle owner, so their observers are dropped when the
        // view is destroyed and a new view does not stack duplicates.
        LiveData pagedList = getProductViewModel().getPagedList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        RecipeListObserver recipeListObserver = new RecipeListObserver();

        pagedList.observe(viewLifecycleOwner, new FunctionObserver(recipeListObserver));
        // Carries holders of String, forwarded to sendInquiryMail, which reacts only to "contact".
        LiveData errorMessages = getProductViewModel().getErrorMessages();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

        ErrorObserver errorObserver = new ErrorObserver();

        errorMessages.observe(viewLifecycleOwner2, new FunctionObserver(errorObserver));
        // Carries holders of a Pair of recipe list and index, opened through openRecipe.
        LiveData recipes4 = getProductViewModel().getRecipes();

        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();

        RecipeRequestObserver recipeRequestObserver = new RecipeRequestObserver();
        recipes4.observe(viewLifecycleOwner3, new FunctionObserver(recipeRequestObserver));

        // Carries holders of Boolean, consumed by FooterObserver, which opens shop detail.
        LiveData showShopDetail = getProductViewModel().getEndReached();

        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        FooterObserver footerObserver = new FooterObserver();

        showShopDetail.observe(viewLifecycleOwner4, new FunctionObserver(footerObserver));
    }

    /**
     * Keeps the cached shop in step with follow changes for the same id by mutating it in place,
     * so later getShop reads see the new flag; other ids are ignored.
     */
    @Override
    protected void onZenveraFollowStateChanged(String shopId, boolean isFollowed) {
        Intrinsics.checkNotNullParameter(shopId, "shopId");

        if (Intrinsics.areEqual(getShop().getId(), shopId)) {
            getShop().setFollowed(isFollowed);
        }
    }

    @Subscribe
    public final void subscribeTouchLink(StringBusEvent stringBusEvent) {
        Intrinsics.checkNotNullParameter(stringBusEvent, "event");

        // Handles only ZENVERA_INQUIRY_CLICK events, repeating the mail logic of sendInquiryMail
        // behind extra guards.
        if (Intrinsics.areEqual(stringBusEvent.getType(), "ZENVERA_INQUIRY_CLICK")) {

            // Returns early unless isStateSafe is true, when the text is empty, or when no
            // activity is attached; only after these checks is the mail built for "contact".
            if (!isStateSafe()) {
                return;
            }

            if (stringBusEvent.getText().length() == 0) {
                return;
            }

            FragmentActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            if (Intrinsics.areEqual(stringBusEvent.getText(), "contact")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SENDTO");
                intent.setType("text/plain");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@help.example"});
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.mail_zenvera_inquiry_title));
                SupportInfoProvider supportInfoProvider = SupportInfoProvider.INSTANCE;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String formatPattern = "%s　%s";
                Object[] args = new Object[]{getShop().getChainName(), getShop().getName()};
                String format = String.format(formatPattern, Arrays.copyOf(args, args.length));

                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                String flyerText = supportInfoProvider.loadFlyerText(activity, format);
                intent.putExtra("android.intent.extra.TEXT", flyerText);
                startActivity(intent);
            }
        }
    }

    /**
     * Handles recipe taps from the list: it trims a long list to a window, records a referrer,
     * then either opens the recipe viewer or explains why the recipe is unavailable.
     */
    @Subscribe
    public final void subscribe(RecipesBusEvent recipesBusEvent) {
        Intrinsics.checkNotNullParameter(recipesBusEvent, "event");

        if (Intrinsics.areEqual(recipesBusEvent.getType(), "RECIPE_ITEM_CLICK")) {
            Context context = getContext();

            if (context == null) {
                return;
            }

            // The refs let the dialog lambda below read the list and index after the window may
            // have replaced them.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            objectRef.element = recipesBusEvent.getRecipes();

            Ref.IntRef intRef = new Ref.IntRef();
            // The tapped index must lie within the list; the get below throws otherwise, including
            // on an empty list.
            intRef.element = recipesBusEvent.getIndex();

            // Hand on at most 20 recipes around the tapped one
            if (recipesBusEvent.getRecipes().size() > 20) {
                // For example, 30 recipes tapped at 25 give start 15 and end min(35, 30) = 30, so
                // 15 recipes go on with index 10. Tapped at 3, start is 0, end is 20 and the index
                // stays 3. Near the end the window holds fewer than 20.
                int startIndex = Math.max(recipesBusEvent.getIndex() - 10, 0);
                int endIndex = Math.min(startIndex + 20, recipesBusEvent.getRecipes().size());

                objectRef.element = recipesBusEvent.getRecipes().subList(startIndex, endIndex);
                intRef.element = recipesBusEvent.getIndex() - startIndex;
            }

            // The referrer is recorded before the state check, so taps on unavailable recipes are
            // logged too.
            getAnalyticsViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_PRODUCT, getProduct().getName(), TapAction.TAP_RECIPE, ""));

            // An open recipe starts the viewer directly with the windowed list and index, not
            // through AppRouter as openRecipe does.
            if (((RecipeDto) ((List) objectRef.element).get(intRef.element)).isStateOpen()) {
                Intent intent = RecipeViewerLauncher.INSTANCE.createIntent(context, (List) objectRef.element, intRef.element, false);
                startActivity(intent);
            } else {
                int messageText;
                // The dialog is not cancelable, so the user must pick Close, which only dismisses,
                // or the link button, which runs showRecipeStatusDialog.
                MaterialAlertDialogBuilder materialDialogBuilder = new MaterialAlertDialogBuilder(context).setCancelable(false);

                // The message separates deleted recipes from every other non-open state, which is
                // shown as maintenance.
                if (((RecipeDto) ((List) objectRef.element).get(intRef.element)).isStateDelete()) {
                    messageText = R.string.recipe_delete_desc;
                } else {
                    messageText = R.string.recipe_maintenance_desc;
                }

                materialDialogBuilder.setMessage(messageText)
                        .setPositiveButton(R.string.close, null)
                        .setNegativeButton(R.string.recipe_detail_link_text, (dialog, which) -> showRecipeStatusDialog(objectRef, intRef, ProductDetailFragment.this, context, dialog, which)).show();
            }
        }
    }

    @Subscribe
    public final void subscribe(FlyerViewerEvent flyerViewerEvent) {
        Intrinsics.checkNotNullParameter(flyerViewerEvent, "event");

        // Opens shop detail for ZENVERA_SHOP_DETAIL without recording a referrer, unlike
        // openShopDetail.
        if (Intrinsics.areEqual(flyerViewerEvent.getType(), "ZENVERA_SHOP_DETAIL")) {
            Context context = getContext();

            if (context == null) {
                return;
            }

            // Builds the same intent that openShopDetail builds.
            FlyerShopDetailActivity.Companion companion = FlyerShopDetailActivity.companion;

            FlyerShopDto shop = getShop();
            Intrinsics.checkNotNullExpressionValue(shop, "shop");
            Intent intent = companion.createIntent(context, shop);
            startActivity(intent);
        }
    }

    public static final class Companion {
        /**
         * Takes a marker argument it ignores and delegates to the private constructor; the static
         * Companion field calls it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the product, shop and footer flag under the keys that ProductArgument,
         * ShopArgument and FooterArgument read. A key renamed here must change there too, or the
         * lazy readers throw or fall back to false.
         */
        public final ProductDetailFragment newInstance(FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean isShowFooter) {
            Intrinsics.checkNotNullParameter(flyerProductDto, "product");
            Intrinsics.checkNotNullParameter(flyerShopDto, "shop");
            ProductDetailFragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PRODUCT_DATA_ARG", flyerProductDto);
            bundle.putParcelable("SHOP_DATA_ARG", flyerShopDto);
            bundle.putBoolean("IS_SHOW_FOOTER_ARG", isShowFooter);
            fragment.setArguments(bundle);

            return fragment;
        }

        private Companion() {
        }
    }

    final class RecipeListObserver extends Lambda implements Function1 {
        RecipeListObserver() {
            super(1);
        }

        /**
         * Each non-null PagedList replaces the adapter's recipes; null emissions are ignored.
         */
        public final void accept(androidx.paging.PagedList recipeItems) {
            if (recipeItems == null) {
                return;
            }

            FlyerRecipeAdapterHolder adapter2 = ProductDetailFragment.getAdapter(ProductDetailFragment.this);

            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter2 = null;
            }

            adapter2.setRecipes(recipeItems);
        }

        /**
         * Casts the raw argument and returns Unit, as Function1 requires; the other observers
         * follow the same shape.
         */
        @Override
        public Object invoke(Object p1) {
            this.accept((androidx.paging.PagedList) p1);
            return Unit.INSTANCE;
        }
    }

    final class ErrorObserver extends Lambda implements Function1 {
        ErrorObserver() {
            super(1);
        }

        public final void accept(SingleUseHolder fragmentRequest) {
            if (fragmentRequest == null) {
                return;
            }
            // A null from takeOnce means there is nothing to handle, so the request is skipped.
            String takeOnce = (String) fragmentRequest.takeOnce();

            if (takeOnce != null) {
                ProductDetailFragment.handleInquiryRequest(ProductDetailFragment.this, takeOnce);
            }
        }

        @Override
        public Object invoke(Object p1) {
            this.accept((SingleUseHolder) p1);
            return Unit.INSTANCE;
        }
    }

    final class RecipeRequestObserver extends Lambda implements Function1 {
        RecipeRequestObserver() {
            super(1);
        }

        public final void accept(SingleUseHolder fragmentRequest) {
            if (fragmentRequest == null) {
                return;
            }
            // The first element is the recipe list; the second is the index as a Number, unboxed
            // with intValue.
            Pair pair = (Pair) fragmentRequest.takeOnce();
            if (pair != null) {
                ProductDetailFragment.openRecipeOf(ProductDetailFragment.this, (List) pair.getFirst(), ((Number) pair.getSecond()).intValue());
            }
        }

        @Override
        public Object invoke(Object p1) {
            this.accept((SingleUseHolder) p1);
            return Unit.INSTANCE;
        }
    }

    final class FooterObserver extends Lambda implements Function1 {
        FooterObserver() {
            super(1);
        }

        public final void accept(SingleUseHolder singleUseHolder) {
            if (singleUseHolder == null) {
                return;
            }
            // Any non-null value, true or false alike, opens shop detail; a null value does
            // nothing.
            Boolean value = (Boolean) singleUseHolder.takeOnce();

            if (value != null) {
                value.booleanValue();
                ProductDetailFragment.handleShopDetailRequest(ProductDetailFragment.this);
            }
        }

        @Override
        public Object invoke(Object p1) {
            this.accept((SingleUseHolder) p1);
            return Unit.INSTANCE;
        }
    }

    final class ProductArgument extends Lambda implements Function0 {
        ProductArgument() {
            super(0);
        }

        @Override
        public final FlyerProductDto invoke() {
            // requireArguments throws when no Bundle is set, and checkNotNull throws when the key
            // holds nothing, so the fragment must be built through newInstance.
            Object valueOf = ProductDetailFragment.this.requireArguments()
                    .getParcelable("PRODUCT_DATA_ARG");
            Intrinsics.checkNotNull(valueOf);
            return (FlyerProductDto) valueOf;
        }
    }

    final class FooterArgument extends Lambda implements Function0 {
        FooterArgument() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // A missing key yields false.
            return ProductDetailFragment.this.requireArguments()
                    .getBoolean("IS_SHOW_FOOTER_ARG");
        }
    }

    final class ShopArgument extends Lambda implements Function0 {
        ShopArgument() {
            super(0);
        }

        @Override
        public final FlyerShopDto invoke() {
            // Follows the same failure rules as the product reader.
            Object valueOf = ProductDetailFragment.this.requireArguments()
                    .getParcelable("SHOP_DATA_ARG");
            Intrinsics.checkNotNull(valueOf);
            return (FlyerShopDto) valueOf;
        }
    }

    final class ViewModelArgs extends Lambda implements Function0 {
        ViewModelArgs() {
            super(0);
        }

        @Override
        public final ParametersHolder invoke() {
            boolean isFooterShown = ProductDetailFragment.isFooterShownOf(ProductDetailFragment.this);
            // The follow flag at index 0 is true only when the footer is shown and the shop is
            // followed; for example, footer true with an unfollowed shop gives false. The order of
            // the three values must match the positions that ProductViewModelFactory reads.
            return org.koin.core.parameter.ParametersHolderKt.parametersOf(isFooterShown && ProductDetailFragment.getShopOf(ProductDetailFragment.this).isFollowed(), ProductDetailFragment.getProductOf(ProductDetailFragment.this), ProductDetailFragment.getShopOf(ProductDetailFragment.this));
        }
    }
}
