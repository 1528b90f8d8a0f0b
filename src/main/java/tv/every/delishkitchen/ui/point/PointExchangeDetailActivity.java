/*
 * Shows the details of one point-exchange product. The product arrives as a Parcelable under
 * POINT_PRODUCT_EXTRA and is read lazily through ProductExtraReader. The same instance is then
 * passed to PointProductDetailFragment and used for the toolbar title. onCreate inflates the
 * layout, inserts the fragment, binds the toolbar from the root view, and then configures it;
 * setupToolbar needs toolbarBinding, so that order matters. Snackbars appear over the window's
 * content view, and the up arrow finishes the activity.
 */
package tv.every.delishkitchen.ui.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.binding.PointExchangeDetailBinding;

import app.config.BaseActivity;

import app.point.PointProductDetailFragment;

import com.google.android.material.snackbar.Snackbar;

import app.binding3.ToolbarBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class PointExchangeDetailActivity extends BaseActivity {

    /**
     * The first getProduct call reads the intent through ProductExtraReader, and every later call
     * returns that cached object. As a result, the fragment and the title share one instance.
     */
    private final Lazy product$delegate = LazyKt.lazy(new ProductExtraReader());
    /**
     * Assigned in onCreate. Its root supplies both the content view and the toolbar binding.
     */
    private PointExchangeDetailBinding binding;
    /**
     * Unset until onCreate binds it. setupToolbar throws if it runs before then.
     */
    private ToolbarBinding toolbarBinding;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra key must match the one ProductExtraReader reads. A null product fails the
         * check reported under the name data.
         */
        public final Intent createIntent(Context context, PointProductsDto pointProductsDto) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pointProductsDto, "data");
            Intent intent = new Intent(context, PointExchangeDetailActivity.class);
            intent.putExtra("POINT_PRODUCT_EXTRA", pointProductsDto);
            return intent;
        }
    }

    /**
     * A missing or non-product extra surfaces here as an exception raised by the lazy reader on
     * first use.
     */
    private final PointProductsDto getProduct() {
        return (PointProductsDto) product$delegate.getValue();
    }

    private void setupToolbar() {
        ToolbarBinding toolbarBinding2 = toolbarBinding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding2 = null;
        }
        setSupportActionBar(toolbarBinding2.toolbar);
        // The title comes from the product's own name, so it follows whatever the caller passed
        // in.
        setTitle(getProduct().getName());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showSnackbar(String text, int duration) {
        Intrinsics.checkNotNullParameter(text, "text");
        Snackbar.make(findViewById(android.R.id.content), text, duration).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PointExchangeDetailBinding detailBinding = PointExchangeDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(detailBinding, "inflate(layoutInflater)");
        binding = detailBinding;
        PointExchangeDetailBinding pointExchangeDetailBinding = null;
        if (detailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            detailBinding = null;
        }
        setContentView(detailBinding.getRoot());

        // This is the first call of getProduct, so the intent is read here and a missing extra
        // throws here.
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, PointProductDetailFragment.Companion.newInstance(getProduct()));

        // Re-reads the field. If it were unset, the call throws. Otherwise the local variable
        // receives the binding used for the toolbar lookup.
        PointExchangeDetailBinding pointExchangeDetailBinding2 = binding;
        if (pointExchangeDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            pointExchangeDetailBinding = pointExchangeDetailBinding2;
        }
        // Finds the toolbar inside the already inflated root instead of inflating a separate one.
        ToolbarBinding boundToolbar = ToolbarBinding.bind(pointExchangeDetailBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(boundToolbar, "bind(binding.root)");
        toolbarBinding = boundToolbar;
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only android.R.id.home finishes the activity. Any other item is passed to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    // Reads the product passed in the launching intent.
    private final class ProductExtraReader extends Lambda implements Function0 {
        ProductExtraReader() {
            super(0);
        }

        @Override
        public final PointProductsDto invoke() {
            // The extra is read without a type, and the cast below turns it into a
            // PointProductsDto.
            Parcelable parcelableExtra = PointExchangeDetailActivity.this.getIntent().getParcelableExtra("POINT_PRODUCT_EXTRA");
            // A launch without POINT_PRODUCT_EXTRA throws here.
            Intrinsics.checkNotNull(parcelableExtra);
            // A Parcelable of any other class makes this cast throw ClassCastException.
            return (PointProductsDto) parcelableExtra;
        }
    }
}
