/*
 * Shows one flyer shop, received as a Parcelable extra, by hosting a shop-detail fragment under a
 * toolbar titled with the chain and shop names. While resumed, the activity listens on the shared
 * event bus. A product-click event records a referrer with the analytics tracker and then opens a
 * product screen: a panel-style activity on tablets and a full activity otherwise. When the
 * activity truly finishes, it removes the last referrer from the tracker.
 */
package tv.every.delishkitchen.ui.flyer;

import app.menu.ScreenName;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.google.android.material.snackbar.Snackbar;

import app.binding.ZenveraShopDetailBinding;

import java.util.Arrays;
import java.util.Objects;

import app.event.EventRelay;
import app.event.FlyerProductShopBusEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;

import app.menu.TapAction;

import app.logging.AnalyticsTracker;

import app.config.BaseActivity;

import app.binding3.ToolbarBinding;

import navigation.ActivityNavigator;
import util.ScreenUtils;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity;
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductTabletActivity;

import flyer2.ZenveraShopDetailFragment;

public final class FlyerShopDetailActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    private ZenveraShopDetailBinding binding;
    private ToolbarBinding toolbarBinding;

    /**
     * Evaluated on first access, once the intent is available; a missing 'SHOP_ID_EXTRA' fails
     * fast with a NullPointerException from requireNonNull instead of yielding a null shop.
     */
    private final Lazy shopDto = LazyKt.lazy(new Function0() {
        public final FlyerShopDto invoke() {
            Parcelable parcelableExtra = FlyerShopDetailActivity.this.getIntent().getParcelableExtra("SHOP_ID_EXTRA");
            Objects.requireNonNull(parcelableExtra);
            return (FlyerShopDto) parcelableExtra;
        }
    });
    /**
     * SYNCHRONIZED mode resolves the tracker from Koin at most once, on the first getTracker call,
     * even if several threads ask at the same time.
     */
    private final Lazy tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FlyerShopDetailActivity$Tracker(this, null, null));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The shop goes under the key that the shopDto lazy reads back, so a null shop makes that
         * lazy throw when onCreate builds the toolbar.
         */
        public final Intent createIntent(Context context, FlyerShopDto flyerShopDto) {
            Intent intent = new Intent(context, FlyerShopDetailActivity.class);
            intent.putExtra("SHOP_ID_EXTRA", flyerShopDto);
            return intent;
        }
    }

    private final FlyerShopDto getShopDto() {
        return (FlyerShopDto) this.shopDto.getValue();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    private final void setupToolbar() {
        setSupportActionBar(this.toolbarBinding.toolbar);
        String title = String.format("%s\u3000%s", Arrays.copyOf(new Object[]{getShopDto().getChainName(), getShopDto().getName()}, 2));
        setTitle(title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showSnackbar(String text, int duration) {
        // Anchored to the window's content root, so the snackbar does not depend on which fragment
        // is currently showing.
        Snackbar.make(findViewById(android.R.id.content), text, duration).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ZenveraShopDetailBinding shopDetailBinding = ZenveraShopDetailBinding.inflate(getLayoutInflater());
        this.binding = shopDetailBinding;
        setContentView(shopDetailBinding.getRoot());
        // Bound from the root that was already inflated; this must happen before setupToolbar,
        // which dereferences toolbarBinding.
        ToolbarBinding boundToolbar = ToolbarBinding.bind(this.binding.getRoot());
        this.toolbarBinding = boundToolbar;
        setupToolbar();
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, ZenveraShopDetailFragment.Companion.newInstance(getShopDto(), false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish drops the referrer; a destroy caused by a configuration change
        // reports isFinishing false, so the referrer stays while the activity is recreated.
        if (isFinishing()) {
            getTracker().removeLastReferrer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in setupToolbar simply closes this screen; every other item is
        // handled by the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration lasts only while the activity is resumed, so bus events posted while it is
        // paused, or covered by the product screen, are not delivered here.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirror of onPause; each resume registers the activity once.
        EventRelay.INSTANCE.getBus().register(this);
    }

    /**
     * Events whose type is not "ZENVERA_PRODUCT_CLICK" are ignored, so the other kinds carried by
     * FlyerProductShopBusEvent do nothing here.
     */
    @com.squareup.otto.Subscribe
    public final void subscribe(FlyerProductShopBusEvent event) {
        if (!"ZENVERA_PRODUCT_CLICK".equals(event.getType())) {
            return;
        }
        // Records this shop screen, the event's shop name and the product-tap action, with an
        // empty last field. The referrer is added before the product screen starts, and the tablet
        // product screen removes the last referrer when it finishes.
        getTracker().addReferrer(new AnalyticsTracker.Referrer(ScreenName.ZENVERA_SHOP, event.getShop().getName(), TapAction.ZENVERA_TAP_PRODUCT, ""));
        // Tablets get the panel activity with a bottom-in/bottom-out animation; phones get the
        // full activity with the default transition. Both calls pass false as the footer flag.
        if (ScreenUtils.isTablet(this)) {
            startActivity(ZenveraProductTabletActivity.Companion.createIntent(this, event.getProduct(), event.getShop(), false));
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        } else {
            startActivity(ZenveraProductActivity.IntentFactory.createIntent(this, event.getProduct(), event.getShop(), false));
        }
    }
}
