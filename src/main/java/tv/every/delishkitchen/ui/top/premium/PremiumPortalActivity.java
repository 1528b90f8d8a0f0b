/*
 * Hosts the premium top screen. onCreate inflates the layout, places a new PremiumTopFragment in
 * the container and binds the toolbar from the layout root. It then sets the toolbar up as the
 * action bar with the premium title and an Up arrow, which onOptionsItemSelected turns into
 * finish. Callers build the launch intent with the companion.
 */
package tv.every.delishkitchen.ui.top.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.binding.ActivityPremiumPortalBinding;

import app.portal.PremiumTopFragment;

import base.BaseDelishActivity;

import app.binding3.ToolbarBinding;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class PremiumPortalActivity extends BaseDelishActivity {

    public static final PremiumPortalActivity.Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Set in onCreate before anything reads it; the toolbar binding is derived from its root view.
     */
    private ActivityPremiumPortalBinding binding;
    private ToolbarBinding toolbarBinding;

    /**
     * Requires toolbarBinding, so it is called only after onCreate assigns it.
     */
    private final void initToolbar() {
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding = null;
        }

        setSupportActionBar(toolbarBinding.toolbar);
        this.setTitle((CharSequence)this.getString(R.string.title_premium));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPremiumPortalBinding inflated = ActivityPremiumPortalBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        ActivityPremiumPortalBinding rootBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());

        ActivityNavigator.showFragment(this, R.id.containerLayout, PremiumTopFragment.Companion.newInstance());
        ActivityPremiumPortalBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rootBinding = currentBinding;
        }

        // Binds the toolbar views already in the inflated layout rather than creating a new
        // toolbar.
        ToolbarBinding boundToolbar = ToolbarBinding.bind(rootBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(boundToolbar, "bind(binding.root)");
        this.toolbarBinding = boundToolbar;
        this.initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only Up is handled here, consuming the tap; every other item goes to the base activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The marker constructor only delegates to the private one, and createIntent adds no extras.
     */
    public static final class Companion {
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PremiumPortalActivity.class);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
