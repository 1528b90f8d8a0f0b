/*
 * Shows one flyer product as a panel centered in a screen-filling window: the product image in one
 * part and a product-detail fragment in the rest. The product, the shop and a footer flag arrive
 * as intent extras written by the companion's createIntent and are read lazily. onCreate installs
 * the fragment first and then sizes the panel from the screen size and orientation. While resumed,
 * the activity is registered on the event bus, and when it truly finishes it removes the last
 * analytics referrer.
 */
package tv.every.delishkitchen.ui.flyer.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.event.EventRelay;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;

import app.logging.AnalyticsTracker;

import app.config.BaseActivity;

import app.flyer.shop.ProductDetailFragment;

import navigation.ActivityNavigator;
import util.ScreenUtils;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

public final class ZenveraProductTabletActivity extends BaseActivity {
    public static final ZenveraProductTabletCompanion Companion = new ZenveraProductTabletCompanion(null);
    /**
     * Read on first access from "PRODUCT_DATA_ARG"; requireNonNull makes a missing extra fail with
     * a NullPointerException.
     */
    private final Lazy productDto = LazyKt.lazy(new Function0() {
        public final FlyerProductDto invoke() {
            Parcelable parcelableExtra = ZenveraProductTabletActivity.this.getIntent().getParcelableExtra("PRODUCT_DATA_ARG");
            Objects.requireNonNull(parcelableExtra);
            return (FlyerProductDto) parcelableExtra;
        }
    });
    /**
     * Same pattern for the shop under "SHOP_DATA_ARG"; a missing extra throws rather than
     * returning null.
     */
    private final Lazy shopDto = LazyKt.lazy(new Function0() {
        public final FlyerShopDto invoke() {
            Parcelable parcelableExtra = ZenveraProductTabletActivity.this.getIntent().getParcelableExtra("SHOP_DATA_ARG");
            Objects.requireNonNull(parcelableExtra);
            return (FlyerShopDto) parcelableExtra;
        }
    });
    /**
     * Defaults to true when the extra is absent, unlike the two Parcelable extras, which throw
     * when missing.
     */
    private final Lazy showFooter = LazyKt.lazy(new Function0() {
        public final Boolean invoke() {
            return Boolean.valueOf(ZenveraProductTabletActivity.this.getIntent().getBooleanExtra("IS_SHOW_FOOTER_ARG", true));
        }
    });
    /**
     * Resolved from Koin once, on the first getTracker call, under synchronization.
     */
    private final Lazy tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ZenveraProductTabletActivity$Tracker(this, null, null));

    public static final class ZenveraProductTabletCompanion {
        public ZenveraProductTabletCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ZenveraProductTabletCompanion() {
        }

        /**
         * Writes the three keys that the lazies read back; both DTOs must be non-null, or the
         * activity throws in onCreate.
         */
        public final Intent createIntent(Context context, FlyerProductDto flyerProductDto, FlyerShopDto flyerShopDto, boolean isShowFooter) {
            Intent intent = new Intent(context, ZenveraProductTabletActivity.class);
            intent.putExtra("PRODUCT_DATA_ARG", flyerProductDto);
            intent.putExtra("SHOP_DATA_ARG", flyerShopDto);
            intent.putExtra("IS_SHOW_FOOTER_ARG", isShowFooter);
            return intent;
        }
    }

    /**
     * Looks up views by id in the layout set by onCreate, so it must run after setContentView;
     * each id is expected to exist with the widget type it is cast to.
     */
    private final void setupViews() {
        final ImageView imageView = (ImageView) findViewById(R.id.img_product);
        View imageLayout = findViewById(R.id.img_layout);
        final TextView textView = (TextView) findViewById(R.id.item_label);
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dialog_parent_layout);
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.containerLayout);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(R.id.close_icon);
        RequestManager requestManager = Glide.with(this);
        String imageUrl = getProductDto().getImageUrl();
        ((RequestBuilder) requestManager.load(imageUrl == null ? "" : imageUrl).placeholder(R.drawable.placeholder)).into(imageView);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int screenWidth = ScreenUtils.screenWidth(this);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (ScreenUtils.isLandscape(this)) {
            // Landscape: the panel is 90% of the screen height with a 16:9 width. E.g. height 1200
            // gives 1080, then 1080/9*16 = 1920. Integer division happens before the multiply, so
            // the width is a multiple of 16.
            int panelHeight = (int) (((double) screenHeight) * 0.9d);
            layoutParams.height = panelHeight;
            layoutParams.width = (panelHeight / 9) * 16;
        } else {
            // Portrait: the panel is 90% of the screen width with a 3:4 width-to-height shape.
            // E.g. width 1600 gives 1440 wide and 1440/3*4 = 1920 tall.
            int panelWidth = (int) (((double) screenWidth) * 0.9d);
            layoutParams.height = (panelWidth / 3) * 4;
            layoutParams.width = panelWidth;
        }
        linearLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams imageLayoutParams = imageLayout.getLayoutParams();
        ViewGroup.LayoutParams containerLayoutParams = frameLayout.getLayoutParams();
        // Landscape places image and fragment side by side, each at full panel height and half the
        // width; a 1920-wide panel gives 960 each.
        if (ScreenUtils.isLandscape(this)) {
            imageLayoutParams.height = layoutParams.height;
            imageLayoutParams.width = (int) (((double) layoutParams.width) * 0.5d);
            containerLayoutParams.height = layoutParams.height;
            containerLayoutParams.width = (int) (((double) layoutParams.width) * 0.5d);
        } else {
            // Portrait stacks them at full width, 45% image over 55% fragment; a 1920-tall panel
            // gives 864 and 1056, and truncation can lose a pixel from the sum.
            imageLayoutParams.height = (int) (((double) layoutParams.height) * 0.45d);
            imageLayoutParams.width = layoutParams.width;
            containerLayoutParams.height = (int) (((double) layoutParams.height) * 0.55d);
            containerLayoutParams.width = layoutParams.width;
        }
        imageLayout.setLayoutParams(imageLayoutParams);
        frameLayout.setLayoutParams(containerLayoutParams);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only the size changes below and the other
        // settings are kept.
        windowParams.copyFrom(getWindow().getAttributes());
        // The window fills the screen around the panel.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
        // The close icon finishes the activity, which leads to the referrer removal in onDestroy.
        appCompatImageView.setOnClickListener(view -> closeOnClick(this, view));
        // The label is hidden when null or empty and shown otherwise.
        if (getProductDto().getLabel() == null || getProductDto().getLabel().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getProductDto().getLabel());
        }
    }

    private static final void closeOnClick(ZenveraProductTabletActivity zenveraProductTabletActivity, View view) {
        zenveraProductTabletActivity.finish();
    }

    private final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) this.tracker.getValue();
    }

    private final FlyerProductDto getProductDto() {
        return (FlyerProductDto) this.productDto.getValue();
    }

    private final FlyerShopDto getShopDto() {
        return (FlyerShopDto) this.shopDto.getValue();
    }

    private final boolean getShowFooter() {
        return ((Boolean) this.showFooter.getValue()).booleanValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zenvera_product_tablet);
        ProductDetailFragment.Companion companion = ProductDetailFragment.Companion;
        // This is the first access to the product and shop lazies, so a missing extra throws here,
        // before any view is sized.
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, companion.newInstance(getProductDto(), getShopDto(), getShowFooter()));
        // Runs after setContentView because it finds views by id and resizes them.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish removes the referrer; recreation after a configuration change keeps
        // it.
        if (isFinishing()) {
            getTracker().removeLastReferrer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the activity is on the bus only while it is in the foreground.
        EventRelay.INSTANCE.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventRelay.INSTANCE.getBus().register(this);
    }
}
