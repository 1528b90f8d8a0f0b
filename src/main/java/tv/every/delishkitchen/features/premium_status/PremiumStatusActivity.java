/*
 * Shows the premium status screen. onCreate inflates the layout through
 * DataBindingUtil.setContentView, keeps the binding, places a PremiumStatusFragment in the
 * container and then sets up the toolbar from that binding. Pressing Up finishes without setting a
 * result. The companion's newIntent builds a plain explicit intent with no extras.
 */
package tv.every.delishkitchen.features.premium_status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import premiumstatus.IdRes;
import premiumstatus.LayoutIds;
import premiumstatus.StringRes;

import premiumstatusbinding.ActivityPremiumStatusBinding;

import ui.FragmentUtils;

public final class PremiumStatusActivity extends AppCompatActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Assigned in onCreate through setBinding. getBinding throws until then.
     */
    public ActivityPremiumStatusBinding binding;

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar);
        this.setTitle(this.getString(StringRes.title_premium_status));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns the binding once set, and throws an uninitialized-property exception if onCreate has
     * not assigned it yet.
     */
    public final ActivityPremiumStatusBinding getBinding() {
        ActivityPremiumStatusBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(ActivityPremiumStatusBinding binding) {
        // Null is rejected, so after the first set the binding stays non-null.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One call both inflates the layout and makes it the content view. The cast relies on this
        // layout's binding being ActivityPremiumStatusBinding.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_premium_status);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        this.setBinding((ActivityPremiumStatusBinding) contentBinding);
        FragmentUtils.replaceFragment(this, IdRes.container, PremiumStatusFragment.Companion.newInstance());
        // setupToolbar reads the binding's toolbar, so it must run after setBinding.
        this.setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Intent newIntent(Context context) {
            // Context must be non-null. The intent targets this activity directly.
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PremiumStatusActivity.class);
        }
    }
}
